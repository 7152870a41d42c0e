package app.monitor;

/**
 * Crash-report hook: dump() stores the call traces of all live threads, reset() clears its state.
 */
public interface ThreadDumpCallback {
    void dump();

    void reset();
}
