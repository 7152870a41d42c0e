// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxStandIn;

import adstandin.AdStandIn;

/** Loads native ads into a given view; the listener hears the result. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final MaxNativeAdView view) {
        AdStandIn.answer(() -> {
            if (listener == null) return;
            if (MaxStandIn.fails()) {
                listener.onNativeAdLoadFailed(adUnitId, MaxStandIn.NO_FILL);
                return;
            }
            view.render();
            listener.onNativeAdLoaded(view, MaxStandIn.ad(adUnitId, MaxAdFormat.NATIVE));
        });
    }

    public void destroy(MaxAd ad) {
    }
}
