// Stand-in for the AppNext SDK (com.appnext.sdk:ads / :banners, not served by any registry), written from its callers in this tree: only the members they use. It serves no ads: every load reports "No Ads".
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/** Interstitial ad for one placement. */
public class Interstitial {
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdClicked onAdClicked;

    public Interstitial(Context context, String placementId) {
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

    /** Requests an ad; this stand-in has none, so the error callback hears "No Ads". */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onAdError != null) onAdError.adError(AppnextError.NO_ADS);
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
        if (onAdError != null) onAdError.adError(AppnextError.NO_ADS);
    }

    public String getPlacementID() {
        return placementId;
    }
}
