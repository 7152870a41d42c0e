package app.adrequest;

/** Told when an ad request has finished loading its ad. */
public interface AdLoadListener {
    void onAdLoaded();
}
