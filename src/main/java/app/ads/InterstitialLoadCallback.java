/*
 * Receives the result of an AdMob interstitial load and stores it on the owning
 * AdmobFullAdsProvider: a loaded ad replaces interstitialAd, and a failure clears it. The
 * AdCallback2 listener hears about either outcome only when notifyOnLoad is true, so with false
 * the slot is refilled or emptied without any callback.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AdLog;
import app.ads.callback.AdCallback2;
import app.common.AdsLog;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdmobFullAdsProvider ownerAd;
    public final Context context;
    public final String adPrefix;
    public final boolean notifyOnLoad;
    public final AdCallback2 listener;

    public InterstitialLoadCallback(AdmobFullAdsProvider ownerAd, Context ctx, String adPrefix, boolean notifyOnLoad,
            AdCallback2 listener) {
        this.ownerAd = ownerAd;
        this.context = ctx;
        this.adPrefix = adPrefix;
        this.notifyOnLoad = notifyOnLoad;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // FULL_ADS_REQUEST is logged only after a successful load, not when the request is sent,
        // so a failed request logs just the failure event.
        AdLog.logEvent(context, AdsLog.concat(new StringBuilder(), adPrefix, "FULL_ADS_REQUEST"));
        ownerAd.interstitialAd = interstitialAd;
        if (notifyOnLoad) {
            listener.onFullAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLog.logEvent(context, adPrefix + "FULL_ADS_FAILED_WITH_CODE_" + loadAdError.getMessage());
        // Clearing on failure keeps an older ad from lingering in the slot after a failed reload.
        ownerAd.interstitialAd = null;
        if (notifyOnLoad) {
            listener.onFullAdFailed(13, loadAdError.getMessage());
        }
        Log.d("AdMobAds", "onAdFailedToLoad: " + loadAdError.getCode());
    }
}
