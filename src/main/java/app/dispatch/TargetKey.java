package app.dispatch;

/** One output of a surface processor: its rotation in degrees and whether it is mirrored. */
public final class TargetKey {
    public final int rotation;
    public final boolean mirrored;

    public TargetKey(int rotation, boolean mirrored) {
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
