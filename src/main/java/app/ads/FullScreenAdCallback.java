/*
 * Handles the show-time lifecycle of an interstitial held by AdmobFullAdsProvider. Impressions,
 * clicks and show failures are logged to AdLog, and failures and closes are reported to an
 * AdCallback2. Once the ad is on screen, the provider's interstitialAd is cleared, and on
 * dismissal a replacement load is started unless notifyOnDismiss is set.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AdLog;
import app.ads.callback.AdCallback2;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdmobFullAdsProvider ownerAd;
    public final Activity activity;
    public final String adPrefix;
    public final AdCallback2 listener;
    public final boolean notifyOnDismiss;
    public final String placement;

    public FullScreenAdCallback(AdmobFullAdsProvider ownerAd, Activity activity, String adPrefix,
            AdCallback2 listener, boolean notifyOnDismiss, String placement) {
        this.ownerAd = ownerAd;
        this.activity = activity;
        this.adPrefix = adPrefix;
        this.listener = listener;
        this.notifyOnDismiss = notifyOnDismiss;
        this.placement = placement;
    }

    @Override
    public final void onAdImpression() {
        AdLog.logEvent(activity, adPrefix + "FULL_ADS_IMPRESSION");
        super.onAdImpression();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdLog.logEvent(activity, adPrefix + "FULL_ADS_FAILED_WITH_CODE_" + adError.getMessage());
        // Show failures use code 13, the same code InterstitialLoadCallback reports for load
        // failures.
        listener.onFullAdFailed(13, adError.getMessage());
        Log.d("AdMobAds", "onAdFailedToShowFullScreenContent: " + adError.getCode());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The close is reported before any reload starts, and it is reported even when
        // notifyOnDismiss is true and no reload follows.
        listener.onFullAdClosed();
        if (!notifyOnDismiss) {
            ownerAd.loadInterstitialAd(activity, adPrefix, placement, listener, false);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // From here, ownerAd holds no interstitial until InterstitialLoadCallback.onAdLoaded
        // stores a new one, so the shown ad object cannot be picked up again.
        ownerAd.interstitialAd = null;
        Log.d("AdMobAds", "onAdShowedFullScreenContent: ");
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdLog.logEvent(activity, adPrefix + "FULL_ADS_CLICK");
    }
}
