// a use case config: an option with a default, the input format.
package cameraconfig;

public interface UseCaseConfig {
    /** Whether high-resolution output is disabled. */
    ConfigOption OPTION_HIGH_RESOLUTION_DISABLED = new ConfigOption("camerax.core.useCase.isHighResolutionDisabled", Boolean.class);

    Object retrieveOption(ConfigOption option, Object defaultValue);

    int getInputFormat();
}
