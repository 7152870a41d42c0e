package app.support;

/** Billing log events: the event type of a successful call, and the logging format version. */
public final class BillingEvents {
    public static final int version = 1;

    private BillingEvents() {
    }

    /** A success event of the given type. */
    public static zzga successEvent(int eventType) {
        zzfz builder = zzga.zzy();
        builder.zzn(eventType);
        return builder.zzf();
    }
}
