package adlisteners;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import app.ads.callback.AdCallback2;
import app.ads.ComponentHolder;

/**
 * Display events of the AppLovin interstitial (ComponentHolder.showInterstitialAd). When the ad
 * is hidden it is dropped from the holder and the callback hears the close; unless launch is set,
 * the next ad is loaded silently.
 */
public final class InterstitialDisplayListener implements AppLovinAdDisplayListener {
    public final ComponentHolder holder;
    public final boolean launch;
    public final Context context;
    public final AdCallback2 adCallback;

    public InterstitialDisplayListener(ComponentHolder holder, boolean launch, Context context, AdCallback2 adCallback) {
        this.holder = holder;
        this.launch = launch;
        this.context = context;
        this.adCallback = adCallback;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        Log.d("AppLovinAdsProvider", "interstitial displayed");
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        holder.first = null;
        adCallback.onFullAdClosed();
        if (!launch) {
            holder.loadInterstitialAd(context, adCallback, false);
        }
    }
}
