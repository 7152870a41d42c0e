// an animatable value: d its keyframes; k() an animation over them.
package animation;

import java.util.List;

public class AnimatableShapeValue {
    public Object d;

    public AnimatableShapeValue(List keyframes) {
        this.d = keyframes;
    }

    public ShapeKeyframeAnimation k() {
        return new ShapeKeyframeAnimation((List) d);
    }
}
