package app.support;

/** String helpers (stand-in for Play Billing's internal Strings): zzb turns null into "". */
public final class zzab {
    private zzab() {
    }

    public static String zzb(String value) {
        return value == null ? "" : value;
    }
}
