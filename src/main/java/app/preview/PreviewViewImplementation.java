package app.preview;

import android.widget.FrameLayout;

import app.camera.SurfaceRequest;

/** Draws camera frames into a view inside the preview's parent. */
public abstract class PreviewViewImplementation {
    public final FrameLayout parent;
    public final PreviewTransformation transformation;

    public PreviewViewImplementation(FrameLayout parent, PreviewTransformation transformation) {
        this.parent = parent;
        this.transformation = transformation;
    }

    /** onSurfaceNotInUse is run (when Runnable-like) once the camera stops using the surface. */
    public abstract void onSurfaceRequested(SurfaceRequest surfaceRequest, Object onSurfaceNotInUse);

    protected static void notifyNotInUse(Object onSurfaceNotInUse) {
        if (onSurfaceNotInUse instanceof app.dispatch.PreviewSurfaceCallback) {
            ((app.dispatch.PreviewSurfaceCallback) onSurfaceNotInUse).handle();
        } else if (onSurfaceNotInUse instanceof Runnable) {
            ((Runnable) onSurfaceNotInUse).run();
        }
    }
}
