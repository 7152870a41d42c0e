/*
 * Forwards an AdMob banner's load outcome to an AdCallback. Success hands over the AdView the
 * listener was built with, and failure reports a fixed provider code along with AdMob's error
 * message.
 */
package providers;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.callback.AdCallback;

/** Bridges AdMob banner events to an AdCallback (code 2 on failure). */
public final class AdmobBannerListener extends AdListener {
    public final AdView adView;
    public final AdCallback listener;

    public AdmobBannerListener(AdView adView, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("AdmobBannerListener", "onAdLoaded");
        listener.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.d("AdmobBannerListener", "onAdFailedToLoad " + error.getMessage());
        // Only the message text of LoadAdError is passed on, not its own numeric code.
        listener.onAdFailed(2, error.getMessage());
    }
}
