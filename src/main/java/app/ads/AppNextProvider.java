package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.appnext.ads.interstitial.Interstitial;

import app.ads.callback.AdCallback;
import app.ads.callback.AdCallback2;
import com.tools.prompter.R;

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

    /** The last native ad loaded (kept for the next slot). */
    public com.appnext.nativeads.NativeAd nativeAd;

    /** Loads an AppNext banner; the callback gets it through AppNextBannerListener (code 10 on failure). */
    public static void loadBanner(Activity activity, String placementId, AdCallback callback) {
        if (placementId == null || placementId.trim().isEmpty()) {
            callback.onAdFailed(10, "Banner Id null");
            return;
        }
        com.appnext.banners.BannerView bannerView = new com.appnext.banners.BannerView(activity);
        bannerView.setPlacementId(placementId.trim());
        bannerView.setBannerSize(com.appnext.banners.BannerSize.BANNER);
        bannerView.setBannerListener(new AppNextBannerListener(bannerView, callback));
        bannerView.loadAd(new com.appnext.banners.BannerAdRequest());
    }

    public void loadNativeRectangle(Activity activity, String placementId, AdCallback callback) {
        loadNative(activity, placementId, callback, R.layout.ads_appnext_native_rectangle);
    }

    public void loadNativeMedium(Activity activity, String placementId, AdCallback callback) {
        loadNative(activity, placementId, callback, R.layout.ads_appnext_native_medium);
    }

    public void loadNativeLarge(Activity activity, String placementId, AdCallback callback) {
        loadNative(activity, placementId, callback, R.layout.ads_appnext_native_large);
    }

    /**
     * Loads a native ad into nativeAd; with a callback, the loaded ad is shown in the given layout
     * (root NativeAdView) and handed over, and a failure is reported with code 10.
     */
    private void loadNative(final Activity activity, String placementId, final AdCallback callback, final int layoutId) {
        if (placementId == null || placementId.trim().isEmpty()) {
            if (callback != null) callback.onAdFailed(10, "Native Id null");
            return;
        }
        com.appnext.nativeads.NativeAd ad = new com.appnext.nativeads.NativeAd(activity, placementId.trim());
        ad.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd loaded, com.appnext.core.AppnextAdCreativeType creativeType) {
                nativeAd = loaded;
                if (callback == null) return;
                LinearLayout holder = new LinearLayout(activity);
                com.appnext.nativeads.NativeAdView view = (com.appnext.nativeads.NativeAdView) activity.getLayoutInflater().inflate(layoutId, holder, false);
                populateView(activity, loaded, view);
                holder.addView(view);
                callback.onAdLoaded(holder);
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd failed, com.appnext.core.AppnextError error) {
                if (callback != null) callback.onAdFailed(10, error.getErrorMessage());
            }
        });
        ad.loadAd(new com.appnext.nativeads.NativeAdRequest());
    }

    public static void populateRectangleView(Activity activity, com.appnext.nativeads.NativeAd ad, com.appnext.nativeads.NativeAdView view) {
        populateView(activity, ad, view);
    }

    public static void populateMediumView(Activity activity, com.appnext.nativeads.NativeAd ad, com.appnext.nativeads.NativeAdView view) {
        populateView(activity, ad, view);
    }

    public static void populateLargeView(Activity activity, com.appnext.nativeads.NativeAd ad, com.appnext.nativeads.NativeAdView view) {
        populateView(activity, ad, view);
    }

    /** Puts the ad's title and description into the view's first two text views and binds the view. */
    private static void populateView(Activity activity, com.appnext.nativeads.NativeAd ad, com.appnext.nativeads.NativeAdView view) {
        java.util.ArrayList<android.widget.TextView> texts = new java.util.ArrayList<>();
        collectTexts(view, texts);
        if (texts.size() > 0) texts.get(0).setText(ad.getAdTitle());
        if (texts.size() > 1) texts.get(1).setText(ad.getAdDescription());
        ad.setNativeAdView(view);
    }

    private static void collectTexts(android.view.ViewGroup group, java.util.List<android.widget.TextView> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.widget.TextView) out.add((android.widget.TextView) child);
            else if (child instanceof android.view.ViewGroup) collectTexts((android.view.ViewGroup) child, out);
        }
    }
}
