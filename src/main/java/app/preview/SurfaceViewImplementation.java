/*
 * On each surface request, stores the requested resolution in the shared transformation and makes
 * a fresh SurfaceView the parent's only child. It hands the holder's surface to the camera from
 * surfaceChanged, and the not-in-use callback runs on the main executor once the camera releases
 * that surface.
 */
package app.preview;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.camera.SurfaceRequest;

/** Preview through a SurfaceView: the holder's surface is given to the camera once it exists. */
public class SurfaceViewImplementation extends PreviewViewImplementation {
    public SurfaceView surfaceView;

    public SurfaceViewImplementation(FrameLayout parent, PreviewTransformation transformation) {
        super(parent, transformation);
    }

    @Override
    public void onSurfaceRequested(final SurfaceRequest surfaceRequest, final Object onSurfaceNotInUse) {
        transformation.resolution = surfaceRequest.request.getResolution();
        surfaceView = new SurfaceView(parent.getContext());
        // Clearing the parent first keeps exactly one preview view, so a SurfaceView or
        // TextureView left from an earlier request is dropped.
        parent.removeAllViews();
        parent.addView(surfaceView);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The surface is provided in surfaceChanged, which follows creation once the size
                // is known; it runs again on every size or format change.
                surfaceRequest.request.provideSurface(holder.getSurface(), ContextCompat.getMainExecutor(parent.getContext()), result -> notifyNotInUse(onSurfaceNotInUse));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }
}
