// the listener a SCAR interstitial role of ComponentHolder holds (a = its kind).
package adlisteners;

public class ScarInterstitialListener {
    public final Object owner;
    public final int a;

    public ScarInterstitialListener(Object owner, int kind) {
        this.owner = owner;
        this.a = kind;
    }
}
