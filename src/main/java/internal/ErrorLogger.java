package internal;

/** Builds log lines from a prefix and a value. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
