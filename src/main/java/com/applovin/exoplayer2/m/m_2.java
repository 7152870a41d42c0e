package com.applovin.exoplayer2.m;

import android.view.Display;

import com.google.android.exoplayer2.C;

/**
 * Video frame release helper of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer ships it): a(helper, display) reads the default display's refresh rate.
 */
public class m_2 {
    public long vsyncDurationNs = C.TIME_UNSET;
    public long vsyncOffsetNs = C.TIME_UNSET;

    public static void a(m_2 helper, Display display) {
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            helper.vsyncDurationNs = (long) (C.NANOS_PER_SECOND / refreshRate);
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80 / 100;
        } else {
            helper.vsyncDurationNs = C.TIME_UNSET;
            helper.vsyncOffsetNs = C.TIME_UNSET;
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
