// camera info (CameraX CameraInfoInternal): n/j output sizes per format, o removes a capture callback.
package cameraconfig;

import java.util.List;

public interface CameraInfo {
    /** The camera id. */
    String b();

    /** The sensor rotation in degrees. */
    int g();

    /** Supported output sizes for format. */
    List n(int format);

    /** Supported high-resolution output sizes for format. */
    List j(int format);

    /** Removes a session capture callback. */
    void o(CaptureCallback callback);
}
