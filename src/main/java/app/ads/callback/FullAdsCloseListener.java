package app.ads.callback;

/**
 * Marks the screen that waits for the launch full ad to close (the engine hands the close on to
 * it).
 */
public interface FullAdsCloseListener {
}
