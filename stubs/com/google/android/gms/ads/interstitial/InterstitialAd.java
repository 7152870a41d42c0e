// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API), written from its callers: a load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=admob makes it answer "no fill".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adstandin.AdStandIn;

/** An interstitial ad. A load hands out a placeholder whose show() opens the full-screen placeholder ad. */
public abstract class InterstitialAd {
    /** Answers the callback on the main thread: the placeholder ad, or "no fill" when AdMob is set to fail. */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        AdStandIn.answer(() -> {
            if (AdStandIn.fails("admob")) callback.onAdFailedToLoad(LoadAdError.noFill());
            else callback.onAdLoaded(new Placeholder(adUnitId));
        });
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity);

    /** The ad a stand-in load hands out; show() reports shown, then dismissed once it is closed. */
    static final class Placeholder extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        Placeholder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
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
