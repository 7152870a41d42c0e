// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.adview;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;

import adstandin.AdStandIn;

/** A banner or MREC view; loadNextAd() fills it with the placeholder ad and tells the load listener. */
public class AppLovinAdView extends RelativeLayout {
    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.adLoadListener = listener;
    }

    public void loadNextAd() {
        AdStandIn.answer(() -> {
            AppLovinAdLoadListener listener = adLoadListener;
            if (AdStandIn.fails("applovin")) {
                if (listener != null) listener.failedToReceiveAd(AppLovinAdService.NO_FILL);
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), "AppLovin"));
            if (listener != null) listener.adReceived(new AppLovinAd() { });
        });
    }
}
