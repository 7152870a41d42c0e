/*
 * Handles launch-time full-screen ad callbacks in one of two modes picked by the constructor. Type
 * 0 serves a cache load and reports onLoaded to a LaunchFullAdsListener. Type 1 serves a load on
 * launch and reports its end to a FullAdsCloseListener through AdsHelper.notifyFullAdClosed. A
 * failure raises the shared WaterfallIndex and asks AdsHelper to try again with the same state;
 * type 1 stops once the index reaches the number of launch providers in Slave.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;

import app.common.AdsLog;

import engine.app.server.v2.Slave;

import app.ads.callback.AdCallback2;
import app.ads.callback.FullAdsCloseListener;
import app.ads.callback.LaunchFullAdsListener;

public final class LaunchFullAdListener implements AdCallback2 {

    public final AdsHelper adManager;
    public final Object adListener;
    public final WaterfallIndex state;
    public final Activity activity;
    public final String placement;

    /**
     * The LaunchFullAdsListener constructor sets 0 and the FullAdsCloseListener constructor sets
     * 1; adListener is cast to match in each branch.
     */
    public final int type;

  public LaunchFullAdListener(AdsHelper adManager, LaunchFullAdsListener adListener, WaterfallIndex state, Activity activity, String placement) {
    type = 0;
    this.adManager = adManager;
    this.adListener = adListener;
    this.state = state;
    this.activity = activity;
    this.placement = placement;
  }

  public LaunchFullAdListener(AdsHelper adManager, WaterfallIndex state, Activity activity, FullAdsCloseListener adListener, String placement) {
    type = 1;
    this.adManager = adManager;
    this.state = state;
    this.activity = activity;
    this.adListener = adListener;
    this.placement = placement;
  }

  @Override
  public final void onFullAdClosed() {
    switch (type) {
      case 0:
      System.out.println("NewEngine loadLaunchCacheFullAds onFullAdClosed");
      break;
      default:
      FullAdsCloseListener listener = (FullAdsCloseListener) adListener;
      Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. " + listener);
      AdsHelper.notifyFullAdClosed(adManager, activity, listener);
      Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. 111");
      break;
    }
  }

  @Override
  public final void onFullAdLoaded() {
    switch (type) {
      case 0:
      LaunchFullAdsListener listenerL = (LaunchFullAdsListener) adListener;
      if (listenerL != null) {
        listenerL.onLoaded();
      }
      System.out.println("NewEngine loadLaunchCacheFullAds onFullAdLoaded");
      break;
      default:
      System.out.println("NewEngine loadFullAdsOnLaunch onFullAdLoaded");
      break;
    }
  }

  @Override
  public final void onFullAdFailed(int errorReason, String errorMsg) {
    switch (type) {
      case 0:
      int failedCount = ++state.index;
      LaunchFullAdsListener listenerL = (LaunchFullAdsListener) adListener;
      // Type 0 sets no limit here: every failure starts another getNewLaunchCacheFullPageAd with
      // the raised index.
      adManager.getNewLaunchCacheFullPageAd(activity, placement, state, listenerL);
      Log.d("AHandler", AdsLog.startMessage(failedCount, "NewEngine loadLaunchCacheFullAds onAdFailed ", " ").append(AdsLog.errorName(errorReason)).append(" msg ").append(errorMsg).toString());
      break;
      default:
      // The log shows the index before it is raised.
      Log.d("AHandler", AdsLog.startMessage(state.index, "NewEngine loadFullAdsOnLaunch onAdFailed ", " ").append(AdsLog.errorName(errorReason)).append(" msg ").append(errorMsg).append("   ").append(Slave.LAUNCH_FULL_ADS_providers.size()).toString());
      state.index++;
      // With 3 providers, a failure at index 2 raises it to 3, so the close listener is notified
      // and no further load starts; with no providers, the first failure ends the chain.
      if (state.index >= Slave.LAUNCH_FULL_ADS_providers.size()) {
        FullAdsCloseListener listener = (FullAdsCloseListener) adListener;
        AdsHelper.notifyFullAdClosed(adManager, activity, listener);
        return;
      }
      adManager.loadFullAdsOnLaunch(activity, placement, state, (FullAdsCloseListener) adListener);
      break;
    }
  }
}
