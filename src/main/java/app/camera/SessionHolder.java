package app.camera;

/** A capture session and its camera. */
public class SessionHolder {
    /** The camera whose repeating request is updated. */
    public static class Camera {
        public int state;
        public boolean pendingUpdate;

        public void applyImmediate(boolean update) {
            pendingUpdate = false;
        }

        public void applyDeferred(boolean update) {
            pendingUpdate = update;
        }
    }

    public final Camera camera;
    public boolean captureActive;

    public SessionHolder(Camera camera) {
        this.camera = camera;
    }

    public boolean isCaptureActive() {
        return captureActive;
    }
}
