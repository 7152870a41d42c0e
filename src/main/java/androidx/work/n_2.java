package androidx.work;

/**
 * Mutable index shared by the ad engine's waterfall retries: b counts the providers tried so far
 * (it starts at 0). The constructor argument only tags the holder's role, as at its callers.
 */
public final class n_2 {
    public final int kind;
    public int b;

    public n_2(int kind) {
        this.kind = kind;
    }

    /** WorkManager's logger (Logger.get()). */
    public static workruntime.WorkLogger d() {
        return workruntime.WorkLogger.get();
    }
}
