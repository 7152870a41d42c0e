/*
 * Static pass-throughs to android.util.Log for camera debug lines and for warnings carrying a
 * throwable.
 */
package app.camera;

import android.util.Log;

/** Camera log lines. */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
