package app.animlog;

import android.util.Log;

/** Animation warnings. */
public final class AnimLog {
    private AnimLog() {
    }

    public static void warning(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
