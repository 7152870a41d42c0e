package handlers;

import com.app.teleprompter.ui.activities.SplashActivity;

import listeners.AdViewHolder;

/**
 * Hands the splash banner's outcome to the splash (kind 9): loaded or failed; a banner that
 * will not be shown counts as failed.
 */
public final class BannerCallback implements AdViewHolder {
    public final SplashActivity activity;
    public final int kind;

    public BannerCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBannerLoaded() {
        activity.onBannerLoaded();
    }

    @Override
    public void onBannerFailed() {
        activity.onBannerFailed();
    }

    public void onBannerUnavailable() {
        activity.onBannerFailed();
    }
}
