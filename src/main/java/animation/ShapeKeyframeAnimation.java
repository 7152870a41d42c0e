// a shape animation over keyframes.
package animation;

import java.util.List;

public class ShapeKeyframeAnimation {
    public final List a;

    public ShapeKeyframeAnimation(List keyframes) {
        this.a = keyframes;
    }
}
