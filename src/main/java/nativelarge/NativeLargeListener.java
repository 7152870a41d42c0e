/*
 * Handles one provider attempt of the native-large waterfall. The shared WaterfallIndex counts the
 * providers that have failed, and each failure advances it and asks AdsHelper to try the next one.
 */
package nativelarge;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ads.banner.WaterfallIndex;

import app.ads.banner.AdsHelper;
import app.ads.callback.AdCallback;
import app.common.AdsLog;
import engine.app.server.v2.Slave;

/**
 * Native-large waterfall step: a loaded view is added to the container; a failure moves on to the
 * next NATIVE_LARGE provider, and the container hides once all have failed.
 */
public final class NativeLargeListener implements AdCallback {
    public final AdsHelper adManager;
    public final ViewGroup container;
    public final WaterfallIndex state;
    public final Activity activity;

    public NativeLargeListener(AdsHelper adManager, ViewGroup container, WaterfallIndex state, Activity activity) {
        this.adManager = adManager;
        this.container = container;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View adView) {
        AdsHelper.addNativeView(adManager, container, adView);
    }

    @Override
    public void onAdFailed(int errorReason, String errorMsg) {
        // The index goes up before logging and before the bounds check, so the log shows the
        // provider that is about to be tried.
        state.index++;
        Log.d("AHandler ", AdsLog.startMessage(state.index, "NewEngine getNewNativeLarge onAdFailed ", " ").append(AdsLog.errorName(errorReason)).append(" msg ").append(errorMsg).toString());
        // Example: with three providers, the third failure takes index from 2 to 3, which is not
        // below 3, so the container is hidden and no further load starts.
        if (state.index >= Slave.NATIVE_LARGE_providers.size()) {
            container.setVisibility(View.GONE);
            return;
        }
        adManager.getNewNativeLarge(activity, state, container);
    }
}
