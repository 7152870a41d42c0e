package app.ads.callback;

/**
 * Listener of a full-page in-house promo: told when it cannot be shown.
 */
public interface FullAdCallback {
    void onAdFailed(int errorCode, String errorMessage);
}
