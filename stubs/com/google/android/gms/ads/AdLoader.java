// Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 lacks this API), written from its callers: a load shows a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=admob makes it answer "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import adstandin.AdStandIn;
import com.google.android.gms.ads.nativead.NativeAd;

/** Native ad loader. A load hands a placeholder native ad to the native-ad listener. */
public class AdLoader {
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    AdLoader(AdListener adListener, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.adListener = adListener;
        this.nativeListener = nativeListener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.answer(() -> {
            if (AdStandIn.fails("admob")) {
                if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
            } else if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new PlaceholderNativeAd());
            }
        });
    }

    /** The native ad a stand-in load hands out: its texts say it is a placeholder ad. */
    static final class PlaceholderNativeAd extends NativeAd {
        public String getHeadline() {
            return AdStandIn.text("AdMob");
        }

        public String getBody() {
            return "A placeholder ad.";
        }

        public String getCallToAction() {
            return "Open";
        }

        public void destroy() {
        }
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener, nativeListener);
        }
    }
}
