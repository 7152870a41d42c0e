package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.callback.AdCallback;
import com.tools.prompter.R;

/**
 * AdMob (mediation) native ads: loads one, keeps it in nativeAd, and hands a filled
 * NativeAdView to the slot's callback; a failure is reported with code 14.
 */
public final class AdmobMediationNativeProvider {
    private static AdmobMediationNativeProvider instance;
    public NativeAd nativeAd;

    public static synchronized AdmobMediationNativeProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobMediationNativeProvider();
        return instance;
    }

    /** Loads a native ad; when notify, the callback gets the ad view (layout ads_admob_native) or the failure. */
    public void loadNative(final Activity activity, final AdCallback callback, String adId, final boolean notify) {
        AdLoader loader = new AdLoader.Builder(activity, adId == null ? "" : adId.trim())
                .forNativeAd(ad -> {
                    if (nativeAd != null) nativeAd.destroy();
                    nativeAd = ad;
                    if (notify && callback != null) {
                        LinearLayout holder = new LinearLayout(activity);
                        NativeAdView view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_admob_native, holder, false);
                        populateView(ad, view);
                        holder.addView(view);
                        callback.onAdLoaded(holder);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (notify && callback != null) callback.onAdFailed(14, loadAdError.getMessage());
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Same as loadNative with the result reported. */
    public void loadNativeRectangle(Activity activity, String adId, AdCallback callback) {
        loadNative(activity, callback, adId, true);
    }

    /** Puts the ad's texts into the view's first text views (headline, body, call to action). */
    public static void populateView(NativeAd ad, NativeAdView view) {
        TextView[] texts = new TextView[3];
        int found = 0;
        for (int i = 0; i < view.getChildCount() && found < 3; i++) {
            if (view.getChildAt(i) instanceof TextView) texts[found++] = (TextView) view.getChildAt(i);
        }
        if (texts[0] != null) {
            texts[0].setText(ad.getHeadline());
            view.setHeadlineView(texts[0]);
        }
        if (texts[1] != null) {
            texts[1].setText(ad.getBody());
            view.setBodyView(texts[1]);
        }
        if (texts[2] != null) {
            texts[2].setText(ad.getCallToAction());
            view.setCallToActionView(texts[2]);
        }
    }
}
