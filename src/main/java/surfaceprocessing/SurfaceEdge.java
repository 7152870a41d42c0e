package surfaceprocessing;

/** A processing-graph output edge; detach() disconnects it. */
public class SurfaceEdge {
    public boolean detached;
    public Runnable onDetach;

    public void detach() {
        Runnable action = onDetach;
        onDetach = null;
        if (action != null) {
            action.run();
        }
    }

    // SurfaceProcessorNode edge (ComponentHolder.configureSurfaces / linkConsumer); hasConsumer
    // is set once it is linked, connection is its surface connection.
    public int targets;
    public int format;
    public cameraconfig.StreamSpec streamSpec;
    public android.graphics.Matrix sensorToBufferTransform;
    public boolean hasCameraTransform;
    public android.graphics.Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public boolean mirroring;
    public boolean hasConsumer;
    public SurfaceConnection connection = new SurfaceConnection();
    public final java.util.List<Runnable> invalidatedListeners = new java.util.ArrayList<>();

    public SurfaceEdge() {
    }

    public SurfaceEdge(int targets, int format, cameraconfig.StreamSpec streamSpec, android.graphics.Matrix sensorToBufferTransform, boolean hasCameraTransform, android.graphics.Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.streamSpec = streamSpec;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.hasCameraTransform = hasCameraTransform;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.mirroring = mirroring;
    }

    /** A surface request for this edge's resolution, bound to camera (may be null). */
    public SurfaceRequest createSurfaceRequest(cameraconfig.BoundCamera camera) {
        SurfaceRequest request = new SurfaceRequest(streamSpec.resolution, camera);
        connection.request = request;
        return request;
    }

    /** Runs listener when this edge is invalidated. */
    public void addOnInvalidatedListener(Runnable listener) {
        invalidatedListeners.add(listener);
    }

    /** Throws once the edge has been detached. */
    public void checkNotClosed() {
        if (detached) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
