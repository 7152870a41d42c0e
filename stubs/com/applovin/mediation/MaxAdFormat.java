// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk; the served build throws while loading
// under Robolectric), written from its callers in this tree: only the members they use. A load
// "fills" with a plain placeholder ad (adstandin.AdStandIn); ads.standin.fail=applovin makes it
// answer with its no-fill error (code 204).
package com.applovin.mediation;

/** Ad formats. */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN");
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
