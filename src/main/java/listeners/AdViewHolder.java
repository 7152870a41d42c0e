package listeners;

/**
 * The screen that waits for a banner slot: told when the banner is shown or when no provider
 * could fill it.
 */
public interface AdViewHolder {
    void onBannerLoaded();

    void onBannerFailed();
}
