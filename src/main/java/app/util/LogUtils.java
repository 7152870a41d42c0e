package app.util;

import android.util.Log;

/** Log lines of the video-trimmer screen, under one tag. */
public final class LogUtils {
    public static final String TAG = "VideoTrimmer";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
