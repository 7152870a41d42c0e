package app.camera;

import androidx.camera.core.ImageCapture;

/** A failed still capture (CameraX ImageCaptureException with ERROR_CAPTURE_FAILED). */
public class ImageCaptureException extends androidx.camera.core.ImageCaptureException {
    public ImageCaptureException(String message, Throwable cause) {
        super(ImageCapture.ERROR_CAPTURE_FAILED, message, cause);
    }
}
