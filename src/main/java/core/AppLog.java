package core;

import android.util.Log;

/** Log helper of the camera pipeline. */
public final class AppLog {
    private AppLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
