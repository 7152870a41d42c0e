/*
 * Wraps a CameraInternal and hands out its internal info and observable camera state by direct
 * delegation. It keeps no state beyond the camera.
 */
package app.camerabase;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;

/** The camera a use case is bound to. */
public class BoundCamera {
    public final CameraInternal camera;

    public BoundCamera(CameraInternal camera) {
        this.camera = camera;
    }

    public CameraInfoInternal getCameraInfo() {
        return camera.getCameraInfoInternal();
    }

    public Observable<CameraInternal.State> getCameraState() {
        return camera.getCameraState();
    }
}
