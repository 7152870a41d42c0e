package app.adstore;

/** A loaded ad kept by an ad store under its request key. */
public class AdValue2 {
    public final Object ad;

    public AdValue2(Object ad) {
        this.ad = ad;
    }
}
