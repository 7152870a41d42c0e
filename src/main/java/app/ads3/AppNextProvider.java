package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;

import app.ads.callback.AdCallback2;

/**
 * AppNext provider of the ad engine: loads the interstitial of a placement and wires its
 * callbacks to the engine's AdCallback2 (failures report code 22).
 */
public final class AppNextProvider {
    private static AppNextProvider instance;

    public Interstitial interstitial;

    private AppNextProvider() {
    }

    public static synchronized AppNextProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AppNextProvider();
        }
        return instance;
    }

    /**
     * Loads the interstitial of placementId. With notify set the callback hears the load result;
     * a close reloads the next ad unless skipReload is set.
     */
    public void loadAd(Context context, String placementId, AdCallback2 callback, boolean notify, boolean skipReload) {
        if (placementId == null || placementId.trim().isEmpty()) {
            if (notify) callback.onFullAdFailed(22, "AppNext placement id is empty");
            return;
        }
        Interstitial ad = new Interstitial(context, placementId.trim());
        if (notify) ad.setOnAdLoadedCallback(new AppNextLoadListener(callback));
        ad.setOnAdClosedCallback(new AppNextCloseListener(this, skipReload, context, placementId, callback));
        ad.setOnAdErrorCallback(new AppNextErrorListener(callback, notify));
        ad.setOnAdClickedCallback(new AppNextClickListener());
        interstitial = ad;
        ad.loadAd();
    }

    /** The engine's name for loadAd: caches the placement's interstitial. */
    public void cacheFullAd(Activity activity, String placementId, AdCallback2 callback, boolean notify, boolean skipReload) {
        loadAd(activity, placementId, callback, notify, skipReload);
    }

    /**
     * Shows the cached interstitial when it has loaded; otherwise reports failure and, unless
     * skipReload is set, loads the next one.
     */
    public void showFullAd(Activity activity, String placementId, AdCallback2 callback, boolean skipReload) {
        Interstitial ad = interstitial;
        if (ad != null && ad.isAdLoaded()) {
            ad.setOnAdClosedCallback(new AppNextCloseListener(this, skipReload, activity, placementId, callback));
            ad.showAd();
            return;
        }
        callback.onFullAdFailed(22, "AppNext full ad not loaded");
        if (!skipReload) loadAd(activity, placementId, callback, false, false);
    }
}
