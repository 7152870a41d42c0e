package app.ads.callback;

import android.view.View;

/**
 * Result of loading one banner or native ad: the view to show, or a failure with the provider's
 * error code and message.
 */
public interface AdCallback {
    void onAdLoaded(View adView);

    void onAdFailed(int errorCode, String errorMessage);
}
