package com.applovin.exoplayer2.m;

import android.view.Display;

/**
 * Video frame release helper of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it): a(helper, display) reads the default display's refresh rate.
 */
public class m_2 {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;

    public static void a(m_2 helper, Display display) {
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            helper.vsyncDurationNs = (long) (1000000000L / refreshRate);
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80 / 100;
        } else {
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /** Watches the default display. */
    public static class b_2 {
        /** Told when the default display changes. */
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
