package app.adstore;

/** A loaded ad kept by an ad store under its request key. */
public class AdValue3 {
    public final Object ad;

    public AdValue3(Object ad) {
        this.ad = ad;
    }
}
