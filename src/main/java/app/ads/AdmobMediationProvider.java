/*
 * Cache and show calls forward to a private AdmobFullAdsProvider with "MEDIATION_" as the
 * navigation prefix. That keeps the mediation interstitial apart from the plain one. The banner
 * passes the same prefix to BannerAdListener as its navigation id.
 */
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
 * AdMob-mediation banner and interstitial (ids of the mediation ad units); same behaviour as the
 * plain AdMob provider, with its own cached interstitial.
 */
public final class AdmobMediationProvider {
    private static AdmobMediationProvider instance;
    /**
     * It is created with new rather than getInstance, so its interstitialAd field is independent
     * of the shared provider's.
     */
    private final AdmobFullAdsProvider full = new AdmobFullAdsProvider();

    public static synchronized AdmobMediationProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobMediationProvider();
        return instance;
    }

    public static void loadBanner(Activity activity, String adId, AdCallback callback) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adId == null ? "" : adId.trim());
        adView.setAdListener(new BannerAdListener(activity, adView, "MEDIATION_", callback));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reads the wrapped provider's cached interstitial; null means none is cached.
     */
    public InterstitialAd getInterstitialAd() {
        return full.interstitialAd;
    }

    public void cacheFullAd(Activity activity, String adId, AdCallback2 listener, boolean notify) {
        full.cacheFullAd(activity, "MEDIATION_", adId, listener, notify);
    }

    /**
     * Here the listener comes before adId, while the wrapped call takes adId before the listener.
     */
    public void showFullAd(Activity activity, AdCallback2 listener, String adId, boolean notifyOnDismiss) {
        full.showFullAd(activity, "MEDIATION_", adId, listener, notifyOnDismiss);
    }
}
