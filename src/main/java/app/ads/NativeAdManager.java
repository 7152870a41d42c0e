package app.ads;

import android.app.Activity;
import android.content.Context;

import app.ads.callback.AdCallback;

/**
 * AdMob native ads of the plain (non-mediation) ad units: same loading as the mediation native
 * provider, with its own cached ad.
 */
public final class NativeAdManager {
    private static NativeAdManager instance;
    private final AdmobMediationNativeProvider loader = new AdmobMediationNativeProvider();

    public static synchronized NativeAdManager getInstance(Context context) {
        if (instance == null) instance = new NativeAdManager();
        return instance;
    }

    /**
     * The engine passes true for its large slot and false for its medium one; both use the one
     * AdMob native layout, and the slot's callback always hears the result.
     */
    public void loadNative(Activity activity, AdCallback callback, String adId, boolean large) {
        loader.loadNative(activity, callback, adId, true);
    }

    public void showNativeRectangle(Activity activity, String adId, AdCallback callback) {
        loader.loadNative(activity, callback, adId, true);
    }
}
