package logging;

import android.util.Log;

/**
 * Debug log of the ad engine.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        Log.d("AppLog", String.valueOf(message));
    }

    public static void print(String message) {
        log(message);
    }
}
