// a shape animation over keyframes.
package animation;

import java.util.List;

public class ShapeKeyframeAnimation {
    public final List keyframes;

    public ShapeKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
