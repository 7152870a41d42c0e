package app.camera;

/** CameraX's capture node: the step that takes the images of a still capture. */
public class CaptureNode {
}
