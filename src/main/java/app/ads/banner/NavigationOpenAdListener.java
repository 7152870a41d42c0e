/*
 * Serves an app-open ad cache load. Load and close only print, while a failure raises the shared
 * WaterfallIndex and asks AdsHelper.cacheAppOpenAds to try again with the same state.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;

import app.common.AdsLog;

import app.ads.callback.AdCallback2;

public final class NavigationOpenAdListener implements AdCallback2 {
  public final AdsHelper adManager;
  /**
   * Shared with the cacheAppOpenAds call, so each retry starts from the index raised here.
   */
  public final WaterfallIndex state;
  public final Activity activity;

    public NavigationOpenAdListener(AdsHelper adManager, WaterfallIndex state, Activity activity) {
        this.adManager = adManager;
        this.state = state;
        this.activity = activity;
    }

    @Override
  public final void onFullAdClosed() {
    System.out.println("AHandler.onFullAdClosed");
  }

  @Override
  public final void onFullAdLoaded() {
    System.out.println("AHandler.loadNavigationCacheOpenAds");
  }

  @Override
  public final void onFullAdFailed(int errorReason, String errorMsg) {
    // Each failure raises state.index before cacheAppOpenAds retries with the same state; this
    // method sets no limit.
    int failedCount = ++state.index;
    adManager.cacheAppOpenAds(activity, state);
    // The logged count is the index after the raise, so the first failure logs 1.
    Log.d("AHandler", "NewEngine loadNavigationCacheOpenAds onAdFailed " + failedCount + " " + AdsLog.errorName(errorReason) + " msg " + errorMsg);
  }
}
