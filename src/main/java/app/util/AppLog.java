/*
 * Static wrappers over android.util.Log: error logs at error level with the throwable's stack
 * trace, verbose at verbose level.
 */
package app.util;

import android.util.Log;

/** Tagged log lines. */
public final class AppLog {
    private AppLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }
}
