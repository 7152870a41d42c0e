package com.applovin.exoplayer2.l;

/**
 * Listener set of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer
 * ships it): only its event interface.
 */
public final class p_2 {
    private p_2() {
    }

    /** An event delivered to each listener of the set. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
