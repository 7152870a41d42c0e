package app.dispatch;

/** A surface processor's output edge: the rotation and target rotation its frames are drawn with. */
public class SurfaceOutput {
    public volatile int rotationDegrees;
    public volatile int targetRotation = -1;

    /** Sets the rotation; a targetRotation of -1 leaves the target rotation unchanged. */
    public void updateTransformation(int rotationDegrees, int targetRotation) {
        this.rotationDegrees = rotationDegrees;
        if (targetRotation != -1) {
            this.targetRotation = targetRotation;
        }
    }
}
