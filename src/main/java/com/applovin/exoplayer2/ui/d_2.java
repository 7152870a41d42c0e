package com.applovin.exoplayer2.ui;

/**
 * Player control view of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no
 * longer ships it): b(view) hides it.
 */
public class d_2 {
    public final android.view.View view;

    public d_2(android.view.View view) {
        this.view = view;
    }

    public static void b(d_2 control) {
        control.view.setVisibility(android.view.View.GONE);
    }
}
