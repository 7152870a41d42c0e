/*
 * Bridges AppLovin MAX ad view events to the app's AdCallback. The constructor stores the view and
 * the callback. When MAX reports a load, the stored view itself is handed to onAdLoaded. Load
 * failures and display failures both go to onAdFailed with the fixed code 9 and the error message.
 * Expand, collapse and click events do nothing, and displayed and hidden events only log.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.ads.callback.AdCallback;

public final class AppLovinAdViewListener implements MaxAdViewAdListener {
    /**
     * The view whose events this listener receives; callers get this object back on success, not
     * anything taken from the MaxAd.
     */
    public final MaxAdView adView;
    public final AdCallback listener;

    public AppLovinAdViewListener(MaxAdView adView, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdLoaded  " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  "  + ad.getPlacement() + "  "  + ad.getFormat() + "  "  +  ad.getWaterfall());

        Log.d("AppLovinMaxAdsListener", "onAdLoaded: " + ad);
        listener.onAdLoaded(adView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppLovinMaxAdsListener", "onAdLoadFailed " + error.getMessage());
        // Uses the same code 9 as a display failure, so callers can't tell the two apart by code;
        // the ad unit id is not passed on.
        listener.onAdFailed(9, error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("AppLovinMaxAdsListener", "onAdHidden: ");
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }


    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayFailed " + error.getMessage());
        listener.onAdFailed(9, error.getMessage());
    }
}
