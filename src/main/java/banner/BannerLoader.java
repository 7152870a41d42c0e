package banner;

import com.app.teleprompter.ui.activities.SplashActivity;

import app.async.MultiAdapter;
import listeners.AdViewHolder;

/**
 * Splash start-up: MultiAdapter.startup (splash name, launch count, ad configuration, billing
 * queries, app-open cache, and the bottom banner "SPLASH_ACTI_" in the splash's banner layout,
 * whose outcome goes to the splash). callback is the splash's banner listener.
 */
public final class BannerLoader {
    public final SplashActivity activity;
    public final AdViewHolder callback;

    public BannerLoader(SplashActivity activity, AdViewHolder callback) {
        this.activity = activity;
        this.callback = callback;
        new MultiAdapter(activity, 0).startup();
    }
}
