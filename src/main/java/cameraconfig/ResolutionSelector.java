// a resolution selector: aspect ratio strategy, resolution strategy, allowed mode (1 = high resolution allowed).
package cameraconfig;

public final class ResolutionSelector {
    public final ResolutionStrategy aspectRatioStrategy;
    public final ResolutionStrategy resolutionStrategy;
    public final int allowedResolutionMode;

    public ResolutionSelector(ResolutionStrategy aspectRatioStrategy, ResolutionStrategy resolutionStrategy, int allowedResolutionMode) {
        this.aspectRatioStrategy = aspectRatioStrategy;
        this.resolutionStrategy = resolutionStrategy;
        this.allowedResolutionMode = allowedResolutionMode;
    }
}
