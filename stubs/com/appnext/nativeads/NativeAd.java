// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners / :native-ads2, not served by any registry), written from its callers in this tree: only the members they use. A load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=appnext makes it report "No Ads".
package com.appnext.nativeads;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import adstandin.AdStandIn;

/** A native ad. Once loaded, its title and description say it is a placeholder ad. */
public class NativeAd {
    private final String placementId;
    private NativeAdListener adListener;
    private NativeAdView nativeAdView;
    private boolean loaded;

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
        AdStandIn.answer(() -> {
            loaded = !AdStandIn.fails("appnext");
            if (loaded) listener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            else listener.onError(this, new AppnextError(AppnextError.NO_ADS));
        });
    }

    public String getAdTitle() {
        return loaded ? AdStandIn.text("AppNext") : null;
    }

    public String getAdDescription() {
        return loaded ? "A placeholder ad." : null;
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
