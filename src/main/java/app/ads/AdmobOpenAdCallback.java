package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.callback.AdCallback2;

/**
 * Events of a shown AdMob app-open ad: the ad is used up once shown; on close the listener hears
 * it and the next ad is loaded; a show failure is reported with code 26.
 */
public final class AdmobOpenAdCallback extends FullScreenContentCallback {
    public final AdmobOpenAdProvider provider;
    public final AdCallback2 listener;
    public final Activity activity;
    public final String adId;

    public AdmobOpenAdCallback(AdmobOpenAdProvider provider, AdCallback2 listener, Activity activity, String adId) {
        this.provider = provider;
        this.listener = listener;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        provider.appOpenAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        provider.appOpenAd = null;
        listener.onFullAdClosed();
        provider.loadAd(activity, listener, adId, false);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        provider.appOpenAd = null;
        listener.onFullAdFailed(26, adError.getMessage());
        provider.loadAd(activity, listener, adId, false);
    }
}
