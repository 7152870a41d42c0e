/*
 * Puts a loaded native ad view into a container and, on failure, asks AdsHelper for another native
 * ad using the same shared WaterfallIndex. Type 0 retries through getNewNativeRectangle and any
 * other type through getNewNativeMedium. Both load branches do the same thing.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.common.AdsLog;

import engine.app.server.v2.Slave;

import app.ads.callback.AdCallback;

public final class NativeAdFailureListener implements AdCallback {
  public final AdsHelper adManager;
  public final ViewGroup container;
  public final WaterfallIndex state;
  public final Activity activity;

  public final int type;

  public NativeAdFailureListener(AdsHelper adManager, ViewGroup container, WaterfallIndex state, Activity activity, int type) {
    this.type = type;
    this.adManager = adManager;
    this.container = container;
    this.state = state;
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded(View adView) {
     switch (type) {
      case 0:
      AdsHelper.addNativeView(adManager, container, adView);
      break;
      default:
      AdsHelper.addNativeView(adManager, container, adView);
      break;
    }
  }

  @Override
  public final void onAdFailed(int errorReason, String errorMsg) {
    switch (type) {
      case 0:
      // state.index counts failures across all retries that share this state.
      state.index++;
      Log.d("AHandler ", AdsLog.startMessage(state.index, "NewEngine getNewNativeRectangle onAdFailed ", " ").append(AdsLog.errorName(errorReason)).append(" msg ").append(errorMsg).toString());
      // Both types compare against the size of Slave.NATIVE_MEDIUM_providers.
      if (state.index >= Slave.NATIVE_MEDIUM_providers.size()) {
        // With 2 providers, the second failure raises the index to 2 and hides the container; the
        // retry call below still runs after that.
        container.setVisibility(View.GONE);
      }
      adManager.getNewNativeRectangle(activity, state, container);
      break;
      default:
      state.index++;
      Log.d("AHandler ", AdsLog.startMessage(state.index, "NewEngine getNewNativeMedium onAdFailed ", " ").append(AdsLog.errorName(errorReason)).append(" msg ").append(errorMsg).append("   ").append(Slave.NATIVE_MEDIUM_providers.size()).toString());
      if (state.index >= Slave.NATIVE_MEDIUM_providers.size()) {
        container.setVisibility(View.GONE);
      }
      // Nothing in this class makes the container visible again once it is GONE.
      adManager.getNewNativeMedium(activity, state, container);
      break;
    }
  }
}
