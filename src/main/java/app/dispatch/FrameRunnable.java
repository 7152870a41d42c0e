package app.dispatch;

/** Applies a new rotation to a surface output (run on the main thread). */
public final class FrameRunnable implements Runnable {
    public final SurfaceOutput output;
    public final int rotationDegrees;
    public final int targetRotation;

    public FrameRunnable(SurfaceOutput output, int rotationDegrees, int targetRotation) {
        this.output = output;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    public void run() {
        output.updateTransformation(rotationDegrees, targetRotation);
    }
}
