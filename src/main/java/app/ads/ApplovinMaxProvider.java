package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import app.ads.callback.AdCallback;
import app.ads.callback.AdCallback2;

/**
 * AppLovin MAX provider of the ad engine: banners, interstitials (cached, then shown) and the
 * native loader whose latest ad it keeps so it can be destroyed. Failures report code 9.
 */
public final class ApplovinMaxProvider {
    private static ApplovinMaxProvider instance;

    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    private MaxInterstitialAd interstitialAd;
    private String interstitialId;

    private ApplovinMaxProvider() {
    }

    public static synchronized ApplovinMaxProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ApplovinMaxProvider();
        }
        return instance;
    }

    /** Loads a MAX banner; the callback gets the view once it has loaded. */
    public static void loadBanner(Activity activity, String adId, AdCallback callback) {
        if (adId == null || adId.trim().isEmpty()) {
            callback.onAdFailed(9, "ApplovinMax banner id is empty");
            return;
        }
        MaxAdView adView = new MaxAdView(adId.trim(), activity);
        adView.setListener(new AppLovinAdViewListener(adView, callback));
        adView.loadAd();
    }

    /** Loads an interstitial for later; with notify set, the listener hears the load result. */
    public void cacheFullAd(Activity activity, AdCallback2 listener, String adId, boolean notify) {
        if (adId == null || adId.trim().isEmpty()) {
            if (notify) listener.onFullAdFailed(9, "ApplovinMax full ad id is empty");
            return;
        }
        load(activity, adId.trim(), listener, notify, false);
    }

    /**
     * Shows the cached interstitial when it is ready (the listener hears the close); otherwise
     * reports failure. Unless skipReload is set, the next one is loaded after a close or failure.
     */
    public void showFullAd(Activity activity, AdCallback2 listener, String adId, boolean skipReload) {
        MaxInterstitialAd ad = interstitialAd;
        if (ad != null && ad.isReady()) {
            load(activity, interstitialId, listener, false, skipReload);
            ad.showAd(activity);
            return;
        }
        listener.onFullAdFailed(9, "ApplovinMax full ad not ready");
        if (!skipReload && adId != null && !adId.trim().isEmpty()) {
            load(activity, adId.trim(), listener, false, true);
        }
    }

    private void load(final Activity activity, final String adId, final AdCallback2 listener, final boolean notify, final boolean skipReload) {
        if (interstitialAd == null || !adId.equals(interstitialId)) {
            interstitialAd = new MaxInterstitialAd(adId, activity);
            interstitialId = adId;
        }
        final MaxInterstitialAd ad = interstitialAd;
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (notify) listener.onFullAdLoaded();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                listener.onFullAdClosed();
                if (!skipReload) ad.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("AppLovinMax", "full ad load failed " + error.getMessage());
                if (notify) listener.onFullAdFailed(9, error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                listener.onFullAdFailed(9, error.getMessage());
            }
        });
        if (!ad.isReady()) ad.loadAd();
    }
}
