/*
 * Static pass-throughs to android.util.Log for tagged warning and debug lines.
 */
package app.capture;

import android.util.Log;

/** Tagged log lines. */
public final class AppLog {
    private AppLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
