// builds an output of an edge from its input surface (format, size, crop, rotation, mirroring).
package surfaceprocessing;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Used as an AsyncFunction in a future chain. The input surface passes through unchanged, wrapped
 * in an already-completed future.
 */
public final class OutputSurfaceFunction implements AsyncFunction<Object, Object> {
    public final SurfaceEdge output;
    public final SurfaceConnection connection;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotation;
    public final boolean mirroring;
    public final cameraconfig.BoundCamera camera;

    /**
     * Holds the output edge, connection, target format and geometry, and bound camera as given,
     * with no checks.
     */
    public OutputSurfaceFunction(SurfaceEdge output, SurfaceConnection connection, int format, Size size, Rect cropRect, int rotation, boolean mirroring, cameraconfig.BoundCamera camera) {
        this.output = output;
        this.connection = connection;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.mirroring = mirroring;
        this.camera = camera;
    }

    @Override
    public ListenableFuture<Object> apply(Object surface) {
        // immediateFuture is already done, so the next transform in the chain can continue at once
        // with the very same surface object; nothing here waits or fails.
        return Futures.immediateFuture(surface);
    }
}
