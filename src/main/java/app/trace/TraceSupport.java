package app.trace;

import android.os.Build;

/** The device API level read by trace sections. */
public final class TraceSupport {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private TraceSupport() {
    }
}
