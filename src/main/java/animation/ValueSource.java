package animation;

import frames.FrameValue;

/** Supplies the constant values of an animation that never changes. */
public interface ValueSource {
    boolean isFloatZero(float value);

    float oneFloat();

    float zeroFloat();

    boolean onFloat(float value);

    Object createEmptyList();

    FrameValue createAdShowHandle();
}
