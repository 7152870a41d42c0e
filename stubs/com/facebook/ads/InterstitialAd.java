// Stand-in for Audience Network (com.facebook.android:audience-network-sdk, whose served build never
// answers under Robolectric), written from its callers in this tree: only the members they use. A
// load "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=facebook makes it
// answer "No fill".
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import adstandin.AdStandIn;

/** An interstitial; once loaded, show() opens the full-screen placeholder ad until it is closed. */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(() -> {
            if (destroyed) return;
            loaded = !AdStandIn.fails("facebook");
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        if (!loaded || !(context instanceof Activity)) return false;
        loaded = false;
        final InterstitialAdListener shown = listener;
        AdStandIn.showFullScreen((Activity) context, "Audience Network", () -> {
            if (shown != null) shown.onInterstitialDisplayed(this);
        }, () -> {
            if (shown != null) shown.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
