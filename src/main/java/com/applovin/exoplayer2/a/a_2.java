package com.applovin.exoplayer2.a;

/**
 * Analytics collector of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no
 * longer ships it): x(collector) releases it.
 */
public class a_2 {
    public boolean released;

    public static void x(a_2 collector) {
        collector.released = true;
    }

    /** Reports the first rendered frame to listener. */
    public static void r(b_2.a_2 eventTime, Object output, long renderTimeMs, b_2 listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
