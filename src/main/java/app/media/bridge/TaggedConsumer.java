package app.media.bridge;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import app.dispatch.GlRenderer;
import app.dispatch.GlSurfaceProcessor;
import app.dispatch.SurfaceOutputImpl;

import app.dispatch2.EncoderController;

import androidx.core.util.Consumer;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.video.internal.encoder.EncodeException;

/**
 * The kind selects the action. 0 releases a surface and its texture, 1 closes an output and
 * detaches its surface from the renderer, and any other value records an encoder failure.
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
                GlSurfaceProcessor dispatcher = (GlSurfaceProcessor) this.target;
                dispatcher.getClass();
                SurfaceOutputImpl output = (SurfaceOutputImpl) this.payload;
                output.close();
                // This is null when the output was never registered or was already removed. In
                // that case the renderer is left untouched.
                Surface surface = (Surface) dispatcher.outputSurfaces.remove(output);
                if (surface != null) {
                    GlRenderer controller = dispatcher.renderer;
                    controller.checkInitialized(true);
                    controller.checkGlThread();
                    controller.removeOutputSurface(surface, true);
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) value;
                EncoderController transcode = (EncoderController) this.target;
                // Only the first failure is kept. Later errors change neither the state nor the
                // payload, so those steps run once.
                if (transcode.failure == null) {
                    if (error instanceof EncodeException) {
                        // An EncodeException leads to state 5, and any other error to state 6.
                        transcode.updateState(5);
                    } else {
                        transcode.updateState(6);
                    }
                    transcode.failure = error;
                    transcode.handleFailure();
                    ((CallbackToFutureAdapter.Completer) this.payload).set(null);
                    return;
                }
                return;
        }
    }
}
