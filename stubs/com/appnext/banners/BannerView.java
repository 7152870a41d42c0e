// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners / :native-ads2, not served by any registry), written from its callers in this tree: only the members they use. It serves no ads: every load reports "No Ads".
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

/** Banner container view. Every load reports "No Ads" to its listener. */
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
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AppnextError(AppnextError.NO_ADS)));
    }

    public void destroy() {
    }
}
