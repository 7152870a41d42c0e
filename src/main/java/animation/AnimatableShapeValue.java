// an animatable value: its keyframes; createAnimation() an animation over them.
package animation;

import java.util.List;

public class AnimatableShapeValue {
    public Object keyframes;

    public AnimatableShapeValue(List keyframes) {
        this.keyframes = keyframes;
    }

    public ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation((List) keyframes);
    }
}
