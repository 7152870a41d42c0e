/*
 * Tells the callback that a full-screen Appnext ad has loaded and ignores the banner id and
 * creative type it receives.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import app.ads.callback.AdCallback2;

public final class AppNextLoadListener implements OnAdLoaded {
    public final AdCallback2 ad;

    public AppNextLoadListener(final AdCallback2 ad) {
        this.ad = ad;
    }

    @Override
    public void adLoaded(String bannerID, AppnextAdCreativeType appnextAdCreativeType) {
        System.out.println("AppNextAdsUtils.getOnAdLoaded " + this.ad);
        this.ad.onFullAdLoaded();
    }
}
