// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners / :native-ads2, not served by any registry), written from its callers in this tree: only the members they use. A load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=appnext makes it report "No Ads".
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import adstandin.AdStandIn;

/** Banner container view. A load fills it with the placeholder ad and tells its listener. */
public class BannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize;
    private BannerListener bannerListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void loadAd(BannerAdRequest request) {
        final BannerListener listener = bannerListener;
        if (listener == null) return;
        AdStandIn.answer(() -> {
            if (AdStandIn.fails("appnext")) {
                listener.onError(new AppnextError(AppnextError.NO_ADS));
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), "AppNext"));
            listener.onAdLoaded(placementId, AppnextAdCreativeType.STATIC);
        });
    }

    public void destroy() {
    }
}
