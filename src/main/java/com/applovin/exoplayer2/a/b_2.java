package com.applovin.exoplayer2.a;

/**
 * Analytics listener of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no
 * longer ships it): only the first-frame event, and the event time it is reported with.
 */
public interface b_2 {
    void onRenderedFirstFrame(a_2 eventTime, Object output, long renderTimeMs);

    /** When an analytics event happened: the realtime at the event. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
