/*
 * Relays a banner AdView's load, failure, click and impression events from the AdMob SDK to a
 * single AdCallback and to AdLog analytics, with every logged event name prefixed by adPrefix. A
 * request event is logged as soon as the listener is constructed, so that count tracks listener
 * creation rather than any SDK response.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdLog;
import app.ads.callback.AdCallback;

/** Forwards AdMob banner lifecycle callbacks to the shared {@link AdCallback} and analytics. */
public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final AdCallback listener;
    public final String adPrefix;
    public final Context context;

    public BannerAdListener(Context context, AdView adView,
            String adPrefix, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
        this.adPrefix = adPrefix;
        this.context = context;
        AdLog.logEvent(context, adPrefix + "BANNER_ADS_REQUEST");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The AdView itself is handed back, so the caller receives the loaded banner view.
        listener.onAdLoaded(adView);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        String prefix = adPrefix + "BANNER_ADS_FAILED_WITH_CODE_" + loadAdError.getMessage();
        AdLog.logEvent(context, prefix);
        // Every load failure reaches the callback with code 1 and the SDK's error message.
        listener.onAdFailed(1, loadAdError.getMessage());
    }

    @Override
    public final void onAdOpened() {
        // Open and close events only reach the superclass; nothing is logged or forwarded for
        // them.
        super.onAdOpened();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdLog.logEvent(context, adPrefix + "BANNER_ADS_CLICK");
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();

        AdLog.logEvent(context, adPrefix + "BANNER_ADS_IMPRESSION");
        AdLog.logEvent(context, "small_banner_testtttt");
    }
}
