// an image output config and its option keys.
package cameraconfig;

public interface ImageOutputConfig extends UseCaseConfig {
    ConfigOption OPTION_TARGET_ASPECT_RATIO = new ConfigOption("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    ConfigOption OPTION_TARGET_RESOLUTION = new ConfigOption("camerax.core.imageOutput.targetResolution", android.util.Size.class);
    ConfigOption OPTION_DEFAULT_RESOLUTION = new ConfigOption("camerax.core.imageOutput.defaultResolution", android.util.Size.class);
    ConfigOption OPTION_MAX_RESOLUTION = new ConfigOption("camerax.core.imageOutput.maxResolution", android.util.Size.class);
    ConfigOption OPTION_SUPPORTED_RESOLUTIONS = new ConfigOption("camerax.core.imageOutput.supportedResolutions", java.util.List.class);
    ConfigOption OPTION_RESOLUTION_SELECTOR = new ConfigOption("camerax.core.imageOutput.resolutionSelector", Object.class);
    ConfigOption OPTION_CUSTOM_ORDERED_RESOLUTIONS = new ConfigOption("camerax.core.imageOutput.customOrderedResolutions", java.util.List.class);

    /** The option's value; throws IllegalArgumentException when it is not set. */
    Object retrieveOption(ConfigOption option);

    /** Whether the option is set. */
    boolean containsOption(ConfigOption option);

    /** Checks the config: a target aspect ratio and a target resolution may not both be set. */
    default void validateConfig() {
        if (containsOption(OPTION_TARGET_ASPECT_RATIO) && retrieveOption(OPTION_TARGET_RESOLUTION, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
