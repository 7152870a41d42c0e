// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a resolution selector: a aspect ratio strategy, b resolution strategy, c allowed mode (1 = high resolution allowed).
package H;

public final class b_2 {
    public final a_2 a;
    public final a_2 b;
    public final int c;

    public b_2(a_2 aspectRatioStrategy, a_2 resolutionStrategy, int allowedResolutionMode) {
        this.a = aspectRatioStrategy;
        this.b = resolutionStrategy;
        this.c = allowedResolutionMode;
    }
}
