package com.applovin.exoplayer2.m.a;

/**
 * Spherical video surface of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK
 * no longer ships it): a(view) releases its surface.
 */
public class i_2 {
    public android.view.Surface surface;

    public static void a(i_2 view) {
        if (view.surface != null) {
            view.surface.release();
            view.surface = null;
        }
    }
}
