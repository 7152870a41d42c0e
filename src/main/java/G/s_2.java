// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// builds an output of an edge from its input surface (format, size, crop, rotation, mirroring).
package G;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class s_2 implements AsyncFunction<Object, Object> {
    public final v_2 output;
    public final u_2 connection;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotation;
    public final boolean mirroring;
    public final x.E_2 camera;

    public s_2(v_2 output, u_2 connection, int format, Size size, Rect cropRect, int rotation, boolean mirroring, x.E_2 camera) {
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
        return Futures.immediateFuture(surface);
    }
}
