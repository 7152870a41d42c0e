/*
 * Forwards an AppLovin banner load to an AdCallback. A received ad hands over the AppLovinAdView
 * given at construction rather than the AppLovinAd object.
 */
package providers;

import android.util.Log;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.ads.callback.AdCallback;

/** Bridges AppLovin banner loads to an AdCallback (code 8 on failure). */
public final class AppLovinBannerListener implements AppLovinAdLoadListener {
    public final AppLovinAdView adView;
    public final AdCallback listener;

    public AppLovinBannerListener(AppLovinAdView adView, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        Log.d("AppLovinBannerListener", "adReceived");
        listener.onAdLoaded(adView);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        Log.d("AppLovinBannerListener", "failedToReceiveAd " + errorCode);
        // AppLovin's numeric error code becomes the message text, because AdCallback takes only a
        // string there.
        listener.onAdFailed(8, String.valueOf(errorCode));
    }
}
