package com.applovin.exoplayer2.i;

/** Subtitle decoder of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it): a(buffer) takes back a released output buffer. */
public class d_2 {
    public final java.util.ArrayDeque<k_2> availableOutputBuffers = new java.util.ArrayDeque<>();

    public void a(k_2 outputBuffer) {
        outputBuffer.clear();
        synchronized (availableOutputBuffers) {
            availableOutputBuffers.add(outputBuffer);
        }
    }
}
