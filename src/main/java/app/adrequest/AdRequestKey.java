package app.adrequest;

/** Identifies an ad request: the ad unit id loaded ads are cached under. */
public class AdRequestKey {
    public String key;

    public AdRequestKey(String key) {
        this.key = key;
    }
}
