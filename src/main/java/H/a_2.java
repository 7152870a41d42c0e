// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a resolution strategy; b = fall back to the closest size.
package H;

public final class a_2 {
    public static final a_2 b = new a_2(0);
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }
}
