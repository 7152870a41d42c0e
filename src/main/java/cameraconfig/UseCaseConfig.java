// a use case config: g reads an option with a default, q the input format.
package cameraconfig;

public interface UseCaseConfig {
    /** Whether high-resolution output is disabled. */
    ConfigOption OPTION_HIGH_RESOLUTION_DISABLED = new ConfigOption("camerax.core.useCase.isHighResolutionDisabled", Boolean.class);

    Object g(ConfigOption option, Object defaultValue);

    int q();
}
