package app.ads.callback;

/**
 * Splash listener of the launch full-ad cache: the ad is loaded, or the splash may go on without
 * one.
 */
public interface LaunchFullAdsListener {
    void onLoaded();

    void onAdsClosed();
}
