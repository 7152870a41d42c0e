// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a shape animation over keyframes.
package K1;

import java.util.List;

public class n_2 {
    public final List a;

    public n_2(List keyframes) {
        this.a = keyframes;
    }
}
