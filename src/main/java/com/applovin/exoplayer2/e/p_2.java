package com.applovin.exoplayer2.e;

import com.google.android.exoplayer2.C;

/**
 * FLAC stream metadata of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it): a(timeUs) is the sample number at that time.
 */
public class p_2 {
    public final int sampleRate;
    public final long totalSamples;

    public p_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    public long a(long timeUs) {
        long sample = timeUs * sampleRate / C.MICROS_PER_SECOND;
        return Math.max(0, totalSamples > 0 ? Math.min(sample, totalSamples - 1) : sample);
    }
}
