package errorlog;

/** Builds the engine's error log lines. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static String concat(String prefix, String text) {
        return prefix + text;
    }
}
