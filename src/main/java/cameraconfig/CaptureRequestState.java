// the pending capture request of a camera: pending, cleared when the request completes.
package cameraconfig;

public class CaptureRequestState {
    public Object pending;
}
