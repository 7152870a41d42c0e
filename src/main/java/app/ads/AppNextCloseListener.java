/*
 * Reacts to an Appnext full-screen ad closing. Unless skipReload is set, it asks the
 * AppNextProvider to load another ad for the same placement with the same callback. It then tells
 * the callback that the ad closed.
 */
package app.ads;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import app.ads.callback.AdCallback2;

public final class AppNextCloseListener implements OnAdClosed {
    public final AppNextProvider loader;
    /**
     * When true, closing an ad starts no new load; when false, the reload receives false, so the
     * chain of reloads continues.
     */
    public final boolean skipReload;
    public final Context context;
    public final String placementId;
    public final AdCallback2 callback;

    public AppNextCloseListener(final AppNextProvider loader, boolean skipReload, Context context, final String placementId, AdCallback2 callback) {
        this.loader = loader;
        this.skipReload = skipReload;
        this.context = context;
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        // load the next ad once the current one is closed
        if (!skipReload) this.loader.loadAd(this.context, this.placementId, this.callback, false, this.skipReload);

        System.out.println("AppNextAdsUtils.getOnAdClosed " + this.callback);
        this.callback.onFullAdClosed();
    }
}
