package app.support;

/** Creates failure details (stand-in for Play Billing's internal log message). */
public final class zzgk {
    private zzgk() {
    }

    public static zzgg zzy() {
        return new zzgg();
    }
}
