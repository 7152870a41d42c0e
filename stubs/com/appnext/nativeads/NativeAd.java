// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners / :native-ads2, not served by any registry), written from its callers in this tree: only the members they use. It serves no ads: every load reports "No Ads".
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;

/** A native ad. Every load reports "No Ads" to its listener, so it never has content. */
public class NativeAd {
    private final String placementId;
    private NativeAdListener adListener;
    private NativeAdView nativeAdView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest request) {
        final NativeAdListener listener = adListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AppnextError(AppnextError.NO_ADS)));
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getIconURL() {
        return null;
    }

    public void setNativeAdView(NativeAdView view) {
        this.nativeAdView = view;
    }

    public void destroy() {
    }
}
