// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the listener a SCAR interstitial role of ComponentHolder holds (a = its kind).
package G3;

public class c_2 {
    public final Object owner;
    public final int a;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.a = kind;
    }
}
