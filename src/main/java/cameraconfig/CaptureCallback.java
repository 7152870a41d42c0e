// a session capture callback (CameraX CameraCaptureCallback).
package cameraconfig;

public class CaptureCallback {
}
