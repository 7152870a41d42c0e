// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners, not served by any registry), written from its callers in this tree: only the members they use. A load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=appnext makes it report "No Ads".
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

/** Banner events; every method is optional. */
public class BannerListener {
    public void onAdLoaded(String bannerId, AppnextAdCreativeType creativeType) {
    }

    public void onAdClicked() {
    }

    public void adImpression() {
    }

    public void onError(AppnextError error) {
    }
}
