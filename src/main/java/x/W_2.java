// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an image output config (CameraX ImageOutputConfig) and its option keys.
package x;

public interface W_2 extends G0_2 {
    c_2 q0 = new c_2("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    c_2 s0 = new c_2("camerax.core.imageOutput.targetResolution", android.util.Size.class);
    c_2 v0 = new c_2("camerax.core.imageOutput.defaultResolution", android.util.Size.class);
    c_2 w0 = new c_2("camerax.core.imageOutput.maxResolution", android.util.Size.class);
    c_2 x0 = new c_2("camerax.core.imageOutput.supportedResolutions", java.util.List.class);
    c_2 y0 = new c_2("camerax.core.imageOutput.resolutionSelector", Object.class);
    c_2 z0 = new c_2("camerax.core.imageOutput.customOrderedResolutions", java.util.List.class);

    /** The option's value; throws IllegalArgumentException when it is not set. */
    Object h(c_2 option);

    /** Whether the option is set. */
    boolean e(c_2 option);

    /** Checks the config: a target aspect ratio and a target resolution may not both be set. */
    default void E() {
        if (e(q0) && g(s0, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
