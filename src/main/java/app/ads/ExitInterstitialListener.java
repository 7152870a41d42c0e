/*
 * Relays Facebook interstitial events for a full ad shown on exit to an AdCallback2. Load and
 * error events reach the callback only when notifyCallback is set. Dismissal always reports
 * onFullAdClosed. Display only prints a line, and click and impression events are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.callback.AdCallback2;

// Facebook interstitial listener for full ads shown on exit.
public final class ExitInterstitialListener implements InterstitialAdListener {
    public final AdCallback2 callback;
    /**
     * When this is false, load and error events are dropped, so a caller loading quietly still
     * receives the close event.
     */
    public final boolean notifyCallback;

    public ExitInterstitialListener(AdCallback2 callback, boolean notifyCallback) {
        this.callback = callback;
        this.notifyCallback = notifyCallback;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if (this.notifyCallback) {
            this.callback.onFullAdLoaded();
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        if (this.notifyCallback) {
            // The error is forwarded with the fixed code 15 and the SDK's message text; the Ad
            // argument is not inspected.
            this.callback.onFullAdFailed(15, error.getErrorMessage());
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 009");
        this.callback.onFullAdClosed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 0010");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
