// a resolution selector: a aspect ratio strategy, b resolution strategy, c allowed mode (1 = high resolution allowed).
package cameraconfig;

public final class ResolutionSelector {
    public final ResolutionStrategy a;
    public final ResolutionStrategy b;
    public final int c;

    public ResolutionSelector(ResolutionStrategy aspectRatioStrategy, ResolutionStrategy resolutionStrategy, int allowedResolutionMode) {
        this.a = aspectRatioStrategy;
        this.b = resolutionStrategy;
        this.c = allowedResolutionMode;
    }
}
