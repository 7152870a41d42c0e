/*
 * Adapts Appnext banner events to AdCallback. A successful load passes the stored BannerView to
 * onAdLoaded. An error prints its message and reports onAdFailed with code 10. Each override first
 * calls the BannerListener superclass method, and impressions and clicks do nothing beyond that
 * call.
 */
package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import app.ads.callback.AdCallback;

public final class AppNextBannerListener extends BannerListener {

    public final BannerView bannerView;
    public final AdCallback callback;

    public AppNextBannerListener(final BannerView bannerView, final AdCallback callback) {
        this.bannerView = bannerView;
        this.callback = callback;
    }

    @Override
    public void adImpression() {
        super.adImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded(String bannerID, AppnextAdCreativeType appnextAdCreativeType) {
        super.onAdLoaded(bannerID, appnextAdCreativeType);
        // The banner id and creative type are dropped; only the view is passed on.
        callback.onAdLoaded(bannerView);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        System.out.println("AppNextAdsAdsListener.onError " + appnextError.getErrorMessage());
        callback.onAdFailed(10, appnextError.getErrorMessage());
    }
}
