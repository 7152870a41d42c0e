// a mask: its path and its opacity.
package animation;

public class Mask {
    public final AnimatableShapeValue maskPath;
    public final AnimatableShapeValue opacity;

    public Mask(AnimatableShapeValue path, AnimatableShapeValue opacity) {
        this.maskPath = path;
        this.opacity = opacity;
    }
}
