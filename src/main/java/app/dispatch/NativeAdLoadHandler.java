package app.dispatch;

import androidx.camera.core.SurfaceRequest;

/** Merged preview callback: kind selects the role, with up to three targets. */
public class NativeAdLoadHandler implements SurfaceRequest.TransformationInfoListener {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;
    public SurfaceRequest.TransformationInfo lastInfo;

    public NativeAdLoadHandler(Object owner, int kind, Object first, Object second) {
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
