// a resolution strategy: FALLBACK_CLOSEST falls back to the closest size.
package cameraconfig;

public final class ResolutionStrategy {
    public static final ResolutionStrategy FALLBACK_CLOSEST = new ResolutionStrategy(0);
    public final int mode;

    public ResolutionStrategy(int mode) {
        this.mode = mode;
    }
}
