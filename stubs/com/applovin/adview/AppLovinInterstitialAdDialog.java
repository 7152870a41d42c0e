// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/** Shows a loaded interstitial. */
public interface AppLovinInterstitialAdDialog {
    void showAndRender(AppLovinAd ad);

    void setAdDisplayListener(AppLovinAdDisplayListener listener);

    void setAdClickListener(AppLovinAdClickListener listener);

    void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener);
}
