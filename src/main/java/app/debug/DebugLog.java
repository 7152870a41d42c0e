/*
 * Writes debug messages to Logcat at debug level under one fixed tag.
 */
package app.debug;

import android.util.Log;

/** Debug-only log lines. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void print(String message) {
        // A null message is logged as the text "null" instead of failing.
        Log.d("DebugLog", String.valueOf(message));
    }
}
