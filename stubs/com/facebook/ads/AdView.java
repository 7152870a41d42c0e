// Stand-in for Audience Network (com.facebook.android:audience-network-sdk, whose served build never
// answers under Robolectric), written from its callers in this tree: only the members they use. A
// load "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=facebook makes it
// answer "No fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import adstandin.AdStandIn;

/** A banner view; a load fills it with the placeholder ad and tells the config's listener. */
public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.listener;
        AdStandIn.answer(() -> {
            if (AdStandIn.fails("facebook")) {
                if (listener != null) listener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), "Audience Network"),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
