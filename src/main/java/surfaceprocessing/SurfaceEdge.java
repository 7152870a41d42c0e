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

    // SurfaceProcessorNode edge (ComponentHolder.configureSurfaces / linkConsumer): f targets,
    // h format, g stream spec, b sensor-to-buffer matrix, c has camera transform, j crop rect,
    // i rotation degrees, l target rotation, e mirroring, k linked once, m its surface connection.
    public int f;
    public int h;
    public cameraconfig.StreamSpec g;
    public android.graphics.Matrix b;
    public boolean c;
    public android.graphics.Rect j;
    public int i;
    public int l;
    public boolean e;
    public boolean k;
    public SurfaceConnection m = new SurfaceConnection();
    public final java.util.List<Runnable> invalidatedListeners = new java.util.ArrayList<>();

    public SurfaceEdge() {
    }

    public SurfaceEdge(int targets, int format, cameraconfig.StreamSpec streamSpec, android.graphics.Matrix sensorToBufferTransform, boolean hasCameraTransform, android.graphics.Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        this.f = targets;
        this.h = format;
        this.g = streamSpec;
        this.b = sensorToBufferTransform;
        this.c = hasCameraTransform;
        this.j = cropRect;
        this.i = rotationDegrees;
        this.l = targetRotation;
        this.e = mirroring;
    }

    /** A surface request for this edge's resolution, bound to camera (may be null). */
    public SurfaceRequest c(cameraconfig.BoundCamera camera) {
        SurfaceRequest request = new SurfaceRequest(g.a, camera);
        m.a = request;
        return request;
    }

    /** Runs listener when this edge is invalidated. */
    public void a(Runnable listener) {
        invalidatedListeners.add(listener);
    }

    /** Throws once the edge has been detached. */
    public void b() {
        if (detached) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
