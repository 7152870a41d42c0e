package app.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.ads.callback.AdCallback2;

/**
 * Load result of an AppLovin interstitial (ComponentHolder.loadInterstitialAd): the ad is kept in
 * the holder's first for showInterstitialAd. The callback hears the result only when notify is
 * set (a cache request); a silent reload after a show passes false.
 */
public final class InterstitialAdLoadListener implements AppLovinAdLoadListener {
    public final ComponentHolder holder;
    public final boolean notify;
    public final AdCallback2 adCallback;

    public InterstitialAdLoadListener(ComponentHolder holder, boolean notify, AdCallback2 adCallback) {
        this.holder = holder;
        this.notify = notify;
        this.adCallback = adCallback;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        holder.first = ad;
        if (notify && adCallback != null) {
            adCallback.onFullAdLoaded();
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        holder.first = null;
        if (notify && adCallback != null) {
            adCallback.onFullAdFailed(errorCode, "AppLovin interstitial failed to load: " + errorCode);
        }
    }
}
