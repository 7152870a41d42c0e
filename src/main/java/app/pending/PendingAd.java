package app.pending;

/** An ad being loaded: the cache it goes to, the request that identifies it and the ad itself. */
public class PendingAd {
    public Object store;
    public Object request;
    public Object ad;

    public PendingAd(Object store, Object request, Object ad) {
        this.store = store;
        this.request = request;
        this.ad = ad;
    }
}
