// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an animatable value: d its keyframes; k() an animation over them.
package M3;

import java.util.List;

public class b_2 {
    public Object d;

    public b_2(List keyframes) {
        this.d = keyframes;
    }

    public K1.n_2 k() {
        return new K1.n_2((List) d);
    }
}
