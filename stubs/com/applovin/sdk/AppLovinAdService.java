// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.sdk;

import adstandin.AdStandIn;

/** Loads ads of a size (the interstitial path): the listener receives a placeholder ad. */
public final class AppLovinAdService {
    public static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        AdStandIn.answer(() -> {
            if (AdStandIn.fails("applovin")) listener.failedToReceiveAd(NO_FILL);
            else listener.adReceived(new AppLovinAd() { });
        });
    }
}
