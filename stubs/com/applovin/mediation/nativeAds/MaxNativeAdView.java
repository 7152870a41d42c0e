// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import adstandin.AdStandIn;

/** A native ad view: the binder's layout, whose texts a loaded ad fills. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render() {
        setText(binder.titleTextViewId, AdStandIn.text("AppLovin"));
        setText(binder.advertiserTextViewId, "AppLovin");
        setText(binder.bodyTextViewId, "A placeholder ad.");
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        if (id != 0 && findViewById(id) instanceof TextView) ((TextView) findViewById(id)).setText(text);
    }
}
