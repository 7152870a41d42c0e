package com.applovin.exoplayer2.i;

/** Simple subtitle decoder of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it): a(decoder, buffer) takes back a released output buffer. */
public class c_2 extends d_2 {
    public static void a(c_2 decoder, k_2 outputBuffer) {
        decoder.a(outputBuffer);
    }
}
