package textutil;

/** Builds the engine's timing log lines. */
public final class LogMessages {
    private LogMessages() {
    }

    /** prefix, then the value, then the suffix, ready for more appends. */
    public static StringBuilder buildMessage(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
