// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a surface processor node input: a = the input edge, b = the output configs.
package G;

import java.util.List;

public class d_2 {
    public final v_2 a;
    public final List b;

    public d_2(v_2 surfaceEdge, List outConfigs) {
        this.a = surfaceEdge;
        this.b = outConfigs;
    }
}
