// a camera (CameraX CameraInternal).
package cameraconfig;

public interface BoundCamera {
}
