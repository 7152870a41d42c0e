// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxStandIn;

import adstandin.AdStandIn;

/** A MAX banner or MREC view; loadAd() fills it with the placeholder ad and tells its listener. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(() -> {
            if (listener == null) return;
            if (MaxStandIn.fails()) {
                listener.onAdLoadFailed(adUnitId, MaxStandIn.NO_FILL);
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), "AppLovin"));
            listener.onAdLoaded(MaxStandIn.ad(adUnitId, format));
        });
    }
}
