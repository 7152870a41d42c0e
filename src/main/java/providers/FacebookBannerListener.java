/*
 * Forwards a Facebook Audience Network banner's load result to an AdCallback. The loaded Ad object
 * is ignored, and the AdView given at construction is handed over instead.
 */
package providers;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import app.ads.callback.AdCallback;

/** Bridges Facebook banner events to an AdCallback (code 3 on failure). */
public final class FacebookBannerListener implements AdListener {
    public final AdView adView;
    public final AdCallback listener;

    public FacebookBannerListener(AdView adView, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("FacebookBannerListener", "onError " + adError.getErrorMessage());
        listener.onAdFailed(3, adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        listener.onAdLoaded(adView);
    }

    /**
     * Clicks and impressions are required by the AdListener interface but have no effect here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
