/*
 * Gate where a report fires only once reporterCount is zero. The first successful call marks it
 * reported and runs the queued callbacks.
 */
package app.concurrent;

/**
 * Fully-drawn report gate: reportIfDone(reporter) reports once when no
 * reporter holds it any more.
 */
public class FullyDrawnGate {
    public final Object lock = new Object();
    public int reporterCount;
    public boolean reported;
    public final java.util.List<Runnable> onReported = new java.util.ArrayList<>();

    public static void reportIfDone(FullyDrawnGate reporter) {
        java.util.List<Runnable> callbacks;
        synchronized (reporter.lock) {
            // Returns while any reporter is still counted, or after the first report, so the
            // callbacks run at most once.
            if (reporter.reporterCount != 0 || reporter.reported) {
                return;
            }
            reporter.reported = true;
            callbacks = new java.util.ArrayList<>(reporter.onReported);
            reporter.onReported.clear();
        }
        // Callbacks run from a snapshot after the lock is released. Other threads are not blocked
        // meanwhile.
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
