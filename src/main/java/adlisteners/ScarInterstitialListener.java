// the listener a SCAR interstitial role of ComponentHolder holds, and its kind.
package adlisteners;

public class ScarInterstitialListener {
    public final Object owner;
    public final int kind;

    public ScarInterstitialListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
