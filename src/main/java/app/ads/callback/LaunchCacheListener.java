package app.ads.callback;

/**
 * Splash listener of the launch full-ad cache, with the splash's own names: the cache loaded, or
 * failed so the splash may go on without it. Usable wherever the engine expects its
 * LaunchFullAdsListener.
 */
public interface LaunchCacheListener extends LaunchFullAdsListener {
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
