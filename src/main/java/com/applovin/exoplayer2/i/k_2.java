package com.applovin.exoplayer2.i;

/** Subtitle output buffer of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it). */
public class k_2 extends com.applovin.exoplayer2.c.i_2 {
    public boolean released;

    public void clear() {
        released = true;
    }
}
