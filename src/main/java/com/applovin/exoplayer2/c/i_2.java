package com.applovin.exoplayer2.c;

/** Decoder output buffer of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it); release() hands it back to its owner. */
public class i_2 {
    public a_2 owner;

    public void release() {
        if (owner != null) {
            owner.releaseOutputBuffer(this);
        }
    }

    /** Takes back output buffers it handed out. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
