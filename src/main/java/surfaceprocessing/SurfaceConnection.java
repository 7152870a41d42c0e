// the surface connection of an edge: the surface request it serves.
package surfaceprocessing;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.utils.futures.Futures;

public class SurfaceConnection {
    public SurfaceRequest request;

    /** The request whose surface feeds the edge, once available. */
    public ListenableFuture requestFuture() {
        return Futures.immediateFuture(request);
    }
}
