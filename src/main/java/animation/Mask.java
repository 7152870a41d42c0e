// a mask: b its path, c its opacity.
package animation;

public class Mask {
    public final AnimatableShapeValue b;
    public final AnimatableShapeValue c;

    public Mask(AnimatableShapeValue path, AnimatableShapeValue opacity) {
        this.b = path;
        this.c = opacity;
    }
}
