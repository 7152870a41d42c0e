/*
 * Handles Facebook interstitial events for a full ad loaded through a FacebookAdsProvider. Load,
 * error and display events are only printed. On dismissal it asks the provider to load another ad
 * for the same activity, callback and placement id unless skipReload is true, and then tells the
 * callback the ad closed. The reload starts before onFullAdClosed, so the next load is already
 * under way when the caller reacts to the close.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.callback.AdCallback2;

// Facebook full-screen ad listener; loads the next ad on dismissal unless skipReload is set.
public final class FbFullAdsListener implements InterstitialAdListener {
    public final FacebookAdsProvider provider;
    /**
     * True for one-off ads: dismissal then skips the reload and only reports the close.
     */
    public final boolean skipReload;
    public final String placementId;
    public final Activity activity;
    public final AdCallback2 callback;

    public FbFullAdsListener(FacebookAdsProvider provider, boolean skipReload, String placementId, Activity activity, AdCallback2 callback) {
        this.provider = provider;
        this.skipReload = skipReload;
        this.placementId = placementId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds onAdLoaded");
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        System.out.println("FbAdsProvider.showFBFullAds onError" + error);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Dismissed");
        if (!this.skipReload) {
            // The same callback is passed on, so the next ad reports to the same receiver; the
            // last argument is passed as false.
            this.provider.loadFullAds(this.activity, this.callback, this.placementId, false);
        }
        this.callback.onFullAdClosed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Displayed");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
