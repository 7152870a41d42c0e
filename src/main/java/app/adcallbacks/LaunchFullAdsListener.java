package app.adcallbacks;

/**
 * Splash listener of the launch full-ad cache, with the splash's own names: the cache loaded, or
 * failed so the splash may go on without it. Usable wherever the engine expects its
 * LaunchFullAdsListener.
 */
public interface LaunchFullAdsListener extends app.ads.callback.LaunchFullAdsListener {
    void onCacheLoaded();

    void onCacheFailed();

    @Override
    default void onLoaded() {
        onCacheLoaded();
    }

    @Override
    default void onAdsClosed() {
        onCacheFailed();
    }
}
