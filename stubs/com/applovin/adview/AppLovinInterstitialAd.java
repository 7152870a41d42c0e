// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import adstandin.AdStandIn;

/** Creates the interstitial dialog: showAndRender opens the full-screen placeholder ad. */
public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, final Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener displayListener;

            public void showAndRender(final AppLovinAd ad) {
                final AppLovinAdDisplayListener shown = displayListener;
                AdStandIn.showFullScreen((Activity) context, "AppLovin", () -> {
                    if (shown != null) shown.adDisplayed(ad);
                }, () -> {
                    AppLovinAdDisplayListener hidden = displayListener;
                    if (hidden != null) hidden.adHidden(ad);
                });
            }

            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }

            public void setAdClickListener(AppLovinAdClickListener listener) {
            }

            public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
            }
        };
    }
}
