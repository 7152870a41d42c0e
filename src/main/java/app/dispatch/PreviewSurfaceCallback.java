package app.dispatch;

import androidx.camera.core.SurfaceRequest;

/**
 * Merged PreviewView callback for a surface request: kind 4 listens for transformation info, kind
 * 5 is told when the surface is no longer in use.
 */
public class PreviewSurfaceCallback implements SurfaceRequest.TransformationInfoListener {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;
    public SurfaceRequest.TransformationInfo lastInfo;

    public PreviewSurfaceCallback(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        lastInfo = info;
    }

    public void handle() {
        if (first instanceof Runnable) {
            ((Runnable) first).run();
        }
    }
}
