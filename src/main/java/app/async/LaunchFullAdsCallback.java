package app.async;

/** Told when a future finishes: onSuccess with its value, onFailure with its failure. */
public interface LaunchFullAdsCallback extends FutureCallback {
}
