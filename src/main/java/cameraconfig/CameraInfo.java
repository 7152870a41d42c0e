// camera info (CameraX CameraInfoInternal).
package cameraconfig;

import java.util.List;

public interface CameraInfo {
    /** The camera id. */
    String getCameraId();

    /** The sensor rotation in degrees. */
    int getSensorRotationDegrees();

    /** Supported output sizes for format. */
    List getSupportedResolutions(int format);

    /** Supported high-resolution output sizes for format. */
    List getSupportedHighResolutions(int format);

    /** Removes a session capture callback. */
    void removeSessionCaptureCallback(CaptureCallback callback);
}
