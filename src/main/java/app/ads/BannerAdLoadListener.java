package app.ads;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.ads.callback.AdCallback;

/**
 * Load result of an AppLovin banner (ComponentHolder.loadBannerAd): the view, which renders the ad
 * itself, goes to the callback; a failure is reported with the SDK's error code.
 */
public final class BannerAdLoadListener implements AppLovinAdLoadListener {
    public final AppLovinAdView adView;
    public final AdCallback adCallback;

    public BannerAdLoadListener(AppLovinAdView adView, AdCallback adCallback) {
        this.adView = adView;
        this.adCallback = adCallback;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        adCallback.onAdLoaded(adView);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        adCallback.onAdFailed(errorCode, "AppLovin banner failed to load: " + errorCode);
    }
}
