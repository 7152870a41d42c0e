// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a mask: b its path, c its opacity.
package O1;

public class f_2 {
    public final M3.b_2 b;
    public final M3.b_2 c;

    public f_2(M3.b_2 path, M3.b_2 opacity) {
        this.b = path;
        this.c = opacity;
    }
}
