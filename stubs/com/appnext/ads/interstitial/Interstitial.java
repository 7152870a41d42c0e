// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners, not served by any registry), written from its callers in this tree: only the members they use. A load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=appnext makes it report "No Ads".
package com.appnext.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import adstandin.AdStandIn;

/** Interstitial ad for one placement; once loaded, showAd() opens the full-screen placeholder ad. */
public class Interstitial {
    private final Context context;
    private final String placementId;
    private boolean loaded;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdClicked onAdClicked;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    /** Requests an ad: the loaded callback hears the placeholder, or the error callback "No Ads". */
    public void loadAd() {
        AdStandIn.answer(() -> {
            loaded = !AdStandIn.fails("appnext");
            if (loaded && onAdLoaded != null) onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            if (!loaded && onAdError != null) onAdError.adError(AppnextError.NO_ADS);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded || !(context instanceof Activity)) {
            if (onAdError != null) onAdError.adError(AppnextError.NO_ADS);
            return;
        }
        loaded = false;
        AdStandIn.showFullScreen((Activity) context, "AppNext", () -> { }, () -> {
            if (onAdClosed != null) onAdClosed.onAdClosed();
        });
    }

    public String getPlacementID() {
        return placementId;
    }
}
