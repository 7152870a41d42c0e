package app.camera;

/** Transformation info of a camera surface request: the rotation in degrees. */
public final class TargetSet {
    public final int rotation;

    public TargetSet(int rotation) {
        this.rotation = rotation;
    }
}
