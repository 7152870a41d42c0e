package app.camera;

/** Told when a preview asks for a surface to draw into. */
public interface SurfaceRequestListener {
    void onSurfaceRequested(SurfaceRequest request);
}
