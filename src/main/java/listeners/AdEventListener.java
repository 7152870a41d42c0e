/*
 * Receives AppLovin interstitial click and video callbacks and writes each one to the debug log
 * under a single tag, with kind appended so that separate registrations can be told apart; nothing
 * is passed on to other code.
 */
package listeners;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Logs AppLovin interstitial clicks (kind 14) and video playback (kind 15) for
 * ComponentHolder.showInterstitialAd.
 */
public final class AdEventListener implements AppLovinAdClickListener, AppLovinAdVideoPlaybackListener {
    public final int kind;
    public final boolean flag;

    public AdEventListener(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        Log.d("AppLovinAdsProvider", "interstitial clicked (" + kind + ")");
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
        Log.d("AppLovinAdsProvider", "interstitial video began (" + kind + ")");
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // percentViewed goes into the message as given, while fullyWatched is not logged.
        Log.d("AppLovinAdsProvider", "interstitial video ended at " + percentViewed + "% (" + kind + ")");
    }
}
