package app.appopen;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads.callback.AdCallback2;
import app.ads.TaggedDispatcher;

/**
 * Events of the AppLovin MAX app-open ad held by the provider: load results reach the listener
 * only when notifyCallback; a closed ad is reported and the next one loaded (failure code 27).
 */
public final class AppOpenListener implements MaxAdListener {
    public final TaggedDispatcher provider;
    public final boolean notifyCallback;
    public final AdCallback2 listener;
    public final Context context;
    public final String adId;

    public AppOpenListener(TaggedDispatcher provider, boolean notifyCallback, AdCallback2 listener, Context context, String adId) {
        this.provider = provider;
        this.notifyCallback = notifyCallback;
        this.listener = listener;
        this.context = context;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (notifyCallback && listener != null) listener.onFullAdLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (listener != null) listener.onFullAdClosed();
        provider.loadAppOpenAd(context, adId, listener, false);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (notifyCallback && listener != null) listener.onFullAdFailed(27, error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        if (listener != null) listener.onFullAdFailed(27, error.getMessage());
    }
}
