package app.ads.callback;

/**
 * Events of one full-screen (interstitial / app-open) ad: loaded, closed, or failed with the
 * provider's error code and message.
 */
public interface AdCallback2 {
    void onFullAdLoaded();

    void onFullAdClosed();

    void onFullAdFailed(int errorCode, String errorMessage);
}
