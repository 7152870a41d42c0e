// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the surface connection of an edge: a = the surface request it serves.
package G;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.utils.futures.Futures;

public class u_2 {
    public v.T_2 a;

    /** The request whose surface feeds the edge, once available. */
    public ListenableFuture c() {
        return Futures.immediateFuture(a);
    }
}
