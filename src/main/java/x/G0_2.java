// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a use case config (CameraX UseCaseConfig): g reads an option with a default, q the input format.
package x;

public interface G0_2 {
    /** Whether high-resolution output is disabled. */
    c_2 H0 = new c_2("camerax.core.useCase.isHighResolutionDisabled", Boolean.class);

    Object g(c_2 option, Object defaultValue);

    int q();
}
