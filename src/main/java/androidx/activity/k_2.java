package androidx.activity;

/**
 * Fully-drawn report gate: a(reporter) reports once when no
 * reporter holds it any more.
 */
public class k_2 {
    public final Object lock = new Object();
    public int reporterCount;
    public boolean reported;
    public final java.util.List<Runnable> onReported = new java.util.ArrayList<>();

    public static void a(k_2 reporter) {
        java.util.List<Runnable> callbacks;
        synchronized (reporter.lock) {
            if (reporter.reporterCount != 0 || reporter.reported) {
                return;
            }
            reporter.reported = true;
            callbacks = new java.util.ArrayList<>(reporter.onReported);
            reporter.onReported.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
