package app.ads.banner;

/**
 * Mutable index shared by the ad engine's waterfall retries: index counts the providers tried so
 * far (it starts at 0). The constructor argument only tags the holder's role, as at its callers.
 */
public final class WaterfallIndex {
    public final int kind;
    public int index;

    public WaterfallIndex(int kind) {
        this.kind = kind;
    }
}
