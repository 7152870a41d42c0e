package display;

import android.util.DisplayMetrics;

/**
 * Screen size source for the memory-cache size calculation (Glide's DisplayMetricsScreenDimensions),
 * read from the display metrics it was given.
 */
public final class ScreenMetrics {
    public final DisplayMetrics displayMetrics;
    public final int kind;

    public ScreenMetrics(DisplayMetrics displayMetrics, int kind) {
        this.displayMetrics = displayMetrics;
        this.kind = kind;
    }

    public int getWidthPixels() {
        return displayMetrics.widthPixels;
    }

    public int getHeightPixels() {
        return displayMetrics.heightPixels;
    }
}
