package app.adstore;

/** A loaded ad kept by an ad store under its request key. */
public class AdValue {
    public final Object ad;

    public AdValue(Object ad) {
        this.ad = ad;
    }
}
