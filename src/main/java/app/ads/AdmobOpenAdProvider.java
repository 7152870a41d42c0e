/*
 * getInstance lazily creates one shared instance. loadAd runs at most one request at a time, and
 * none while an ad is cached. isLoading is cleared on both outcomes, so a later call can load
 * again. AdmobOpenAdCallback clears appOpenAd once the ad shows, which allows the next load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.callback.AdCallback2;

/**
 * AdMob app-open ad: loads one and keeps it in appOpenAd until shown; the listener hears the load
 * result (failure code 26) when notify.
 */
public final class AdmobOpenAdProvider {
    private static AdmobOpenAdProvider instance;
    public AppOpenAd appOpenAd;
    public boolean isLoading;

    public static synchronized AdmobOpenAdProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobOpenAdProvider();
        return instance;
    }

    public void loadAd(Activity activity, final AdCallback2 listener, String adId, final boolean notify) {
        // Returns without telling the listener when a load is running or an ad is waiting.
        if (isLoading || appOpenAd != null) return;
        isLoading = true;
        AppOpenAd.load(activity, adId == null ? "" : adId.trim(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
                // Without notify, as in the reload after a dismissed ad, the ad is only stored.
                if (notify && listener != null) listener.onFullAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                // appOpenAd stays null after a failure, so the next loadAd call requests again.
                if (notify && listener != null) listener.onFullAdFailed(26, loadAdError.getMessage());
            }
        });
    }
}
