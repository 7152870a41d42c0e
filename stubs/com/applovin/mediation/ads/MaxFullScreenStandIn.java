// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxStandIn;

import adstandin.AdStandIn;

/** Shared part of the stand-in's full-screen MAX ads (not an SDK class): load, ready, show. */
public abstract class MaxFullScreenStandIn {
    final String adUnitId;
    final MaxAdFormat format;
    final Context context;
    private MaxAdListener listener;
    private boolean ready;

    MaxFullScreenStandIn(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        AdStandIn.answer(() -> {
            ready = !MaxStandIn.fails();
            if (listener == null) return;
            if (ready) listener.onAdLoaded(MaxStandIn.ad(adUnitId, format));
            else listener.onAdLoadFailed(adUnitId, MaxStandIn.NO_FILL);
        });
    }

    void show(Activity activity) {
        final MaxAd ad = MaxStandIn.ad(adUnitId, format);
        if (!ready || activity == null) {
            if (listener != null) listener.onAdDisplayFailed(ad, MaxStandIn.NO_FILL);
            return;
        }
        ready = false;
        final MaxAdListener shown = listener;
        AdStandIn.showFullScreen(activity, "AppLovin", () -> {
            if (shown != null) shown.onAdDisplayed(ad);
        }, () -> {
            if (shown != null) shown.onAdHidden(ad);
        });
    }
}
