package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.callback.AdCallback;
import app.ads.callback.AdCallback2;

/**
 * AdMob interstitials (navigation / launch full ads) and the AdMob rectangle banner. The loaded
 * interstitial is kept until shown; showing without one reports failure 13 and starts a load.
 */
public final class AdmobFullAdsProvider {
    private static AdmobFullAdsProvider instance;
    public InterstitialAd interstitialAd;

    public static synchronized AdmobFullAdsProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobFullAdsProvider();
        return instance;
    }

    /** Loads an interstitial; the listener hears the load result only when notifyOnLoad. */
    public void loadInterstitialAd(Activity activity, String adPrefix, String adId, AdCallback2 listener, boolean notifyOnLoad) {
        InterstitialAd.load(activity, adId == null ? "" : adId.trim(), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, activity, adPrefix, notifyOnLoad, listener));
    }

    /** Caches an interstitial for a later show. */
    public void cacheFullAd(Activity activity, String navId, String adId, AdCallback2 listener, boolean notify) {
        if (interstitialAd != null) {
            if (notify) listener.onFullAdLoaded();
            return;
        }
        loadInterstitialAd(activity, navId, adId, listener, notify);
    }

    /** Shows the cached interstitial, or reports failure 13 and loads one for next time. */
    public void showFullAd(Activity activity, String navId, String adId, AdCallback2 listener, boolean notifyOnDismiss) {
        if (interstitialAd == null) {
            listener.onFullAdFailed(13, "interstitial not loaded");
            loadInterstitialAd(activity, navId, adId, listener, false);
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, activity, navId, listener, notifyOnDismiss, adId));
        interstitialAd.show(activity);
    }

    /** The AdMob medium-rectangle banner. */
    public static void loadRectangleBanner(Activity activity, String navId, String adId, AdCallback callback) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(adId == null ? "" : adId.trim());
        adView.setAdListener(new BannerAdListener(activity, adView, navId, callback));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
