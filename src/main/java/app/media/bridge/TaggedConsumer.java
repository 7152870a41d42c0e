package app.media.bridge;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import androidx.core.util.Consumer;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The kind selects the action. 0 releases a surface and its texture, 1 closes an output, and any
 * other value completes the pending future of a failed encoder.
 */
public final class TaggedConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedConsumer(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // The result value is not read. Both objects are released whatever it holds.
                SurfaceRequest.Result result = (SurfaceRequest.Result) value;
                ((Surface) this.target).release();
                ((SurfaceTexture) this.payload).release();
                return;
            case 1:
                SurfaceOutput.Event event = (SurfaceOutput.Event) value;
                // The output is closed. Detaching its surface from the GL renderer is done by
                // CameraX's DefaultSurfaceProcessor itself.
                ((SurfaceOutput) this.payload).close();
                return;
            default:
                // The encoder's failure state is kept inside CameraX's recorder; here the pending
                // future is completed.
                ((CallbackToFutureAdapter.Completer) this.payload).set(null);
                return;
        }
    }
}
