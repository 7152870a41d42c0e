package adview;

import listeners.AdViewHolder;

/**
 * Banner listener of a screen that only shows its bottom banner and does nothing with the
 * result. kind names the screen (25 permission page, 26 tutorial).
 */
public final class AdViewConfig implements AdViewHolder {
    public final int kind;
    public final boolean flag;

    public AdViewConfig(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed() {
    }
}
