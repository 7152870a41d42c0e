/*
 * Routes a full-screen ad's loaded, closed and failed callbacks by type. Types 0 and 1 only log on
 * load and close, while the default type passes every callback on to a wrapped AdCallback2. On
 * failure each type raises the shared WaterfallIndex and calls back into AdsHelper with the same
 * state object, so the next attempt sees the raised index. Types 0 and 1 pass the stored
 * placement, and the default type passes the wrapped callback.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;

import app.common.AdsLog;

import app.ads.callback.AdCallback2;

import java.io.Serializable;

public final class AppOpenAdListener implements AdCallback2 {
  public final AdsHelper adManager;
  /**
   * Holds the placement String from the first constructor or the AdCallback2 from the second; each
   * callback casts it according to type.
   */
  public final Object adListener;
  public final WaterfallIndex state;
  public final Activity activity;

  public final int type;

  /**
   * The caller picks the type here; the branches for types 0 and 1 read adListener as a String
   * placement, and the default branch reads it as an AdCallback2.
   */
  public AppOpenAdListener(AdsHelper adManager, WaterfallIndex state, Activity activity, String placement, int type) {
    this.type = type;
    this.adManager = adManager;
    this.state = state;
    this.activity = activity;
    this.adListener = placement;
  }

  /**
   * Fixes type to 2, so every callback takes the default branch and reaches adListener, which may
   * be null.
   */
  public AppOpenAdListener(AdsHelper adManager, AdCallback2 adListener, WaterfallIndex state, Activity activity) {
    this.type = 2;
    this.adManager = adManager;
    this.adListener = adListener;
    this.state = state;
    this.activity = activity;
  }

  @Override
  public final void onFullAdClosed() {
    switch (type) {
      case 0:
      System.out.println("BBB AHandler.onFullAdClosed");
      break;
      case 1:
      Log.d("AHandler", "NewEngine  showFullAds onFullAdClosed");
      break;
      default:
      AdCallback2 listener = (AdCallback2) adListener;
      if (listener != null) {
        listener.onFullAdClosed();
      }
      Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdClosed");
      break;
    }
  }

  @Override
  public final void onFullAdLoaded() {
    switch (type) {
      case 0:
      System.out.println("BBB AHandler.onFullAdLoaded");
      break;
      case 1:
      Log.d("AHandler", "NewEngine  showFullAds onFullAdLoaded");
      break;
      default:
      AdCallback2 listener = (AdCallback2) adListener;
      if (listener != null) {
        listener.onFullAdLoaded();
      }
      Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdLoaded");
      break;
    }
  }

  @Override
  public final void onFullAdFailed(int errorReason, String errorMsg) {
    switch (type) {
      case 0:
      int failedCount = ++state.index;
      String placement3 = (String) adListener;
      adManager.getNewNavCacheFullPageAd(activity, placement3, state);
      // Type 0 names the error with errorName, while the other types use fullAdErrorName.
      AdsLog.appendAndLog(new StringBuilder("NewEngine loadNavigationCacheFullAds onAdFailed ").append(failedCount).append(" ").append(AdsLog.errorName(errorReason)).append(" msg "), errorMsg, "AHandler");
      break;
      case 1:
      state.index++;
      String placement4 = (String) adListener;
      adManager.showFullAdsNavigation(activity, placement4, state);
      AdsLog.appendAndLog(new StringBuilder("NewEngine  showFullAds onFullAdFailed ").append(state.index).append(" ").append(AdsLog.fullAdErrorName(errorReason)).append(" msg "), errorMsg, "AHandler");
      break;
      default:
      state.index++;
      AdCallback2 listener2 = (AdCallback2) adListener;
      // The retry through showAppOpenAds starts before the outer listener hears of the failure.
      adManager.showAppOpenAds(activity, state, listener2);
      if (listener2 != null) {
        listener2.onFullAdFailed(errorReason, errorMsg);
      }
      AdsLog.appendAndLog(new StringBuilder("NewEngine  loadAppOpenAds onFullAdFailed ").append(state.index).append(" ").append(AdsLog.fullAdErrorName(errorReason)).append(" msg "), errorMsg, "AHandler");
      break;
    }
  }
}
