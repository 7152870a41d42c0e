// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an object pool (androidx.core.util.Pools.Pool); c = release.
package G0;

import androidx.core.util.Pools;

public interface d_2 extends Pools.Pool {
    default boolean c(Object instance) {
        return release(instance);
    }
}
