// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API), written from its callers: a load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=admob makes it answer "no fill".
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adstandin.AdStandIn;

/** An app-open ad. A load hands out a placeholder whose show() opens the full-screen placeholder ad. */
public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        AdStandIn.answer(() -> {
            if (AdStandIn.fails("admob")) callback.onAdFailedToLoad(LoadAdError.noFill());
            else callback.onAdLoaded(new Placeholder());
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /** The ad a stand-in load hands out; show() reports shown, then dismissed once it is closed. */
    static final class Placeholder extends AppOpenAd {
        private FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            final FullScreenContentCallback shown = callback;
            AdStandIn.showFullScreen(activity, "AdMob", () -> {
                if (shown != null) {
                    shown.onAdShowedFullScreenContent();
                    shown.onAdImpression();
                }
            }, () -> {
                if (shown != null) shown.onAdDismissedFullScreenContent();
            });
        }
    }
}
