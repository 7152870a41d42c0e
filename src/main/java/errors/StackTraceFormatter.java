package errors;

import android.util.Log;

/** Formats a throwable's stack trace as text. */
public final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    public static String format(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
