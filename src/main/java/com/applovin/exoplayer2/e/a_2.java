package com.applovin.exoplayer2.e;

/** Binary search seeker of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it): only its time converter. */
public class a_2 {
    /** Converts a seek time in microseconds to the target value the search compares. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
