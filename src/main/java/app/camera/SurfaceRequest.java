/*
 * Pairs a CameraX SurfaceRequest with a BoundCamera wrapper for its camera. It forwards
 * transformation-info listener registration to the wrapped request.
 */
package app.camera;

import java.util.concurrent.Executor;

import app.camerabase.BoundCamera;

/** A CameraX surface request with the camera that made it. */
public class SurfaceRequest {
    public final androidx.camera.core.SurfaceRequest request;
    public final BoundCamera camera;

    public SurfaceRequest(androidx.camera.core.SurfaceRequest request) {
        this.request = request;
        // Wrapped once at construction. Later reads of camera reuse this wrapper.
        this.camera = new BoundCamera(request.getCamera());
    }

    public void setInfoListener(Executor executor, androidx.camera.core.SurfaceRequest.TransformationInfoListener listener) {
        request.setTransformationInfoListener(executor, listener);
    }
}
