package app.support;

/** One billing log event: its type and, for failures, the details (stand-in for Play Billing's internal event). */
public class zzga {
    public final int eventType;
    public final zzgg details;

    zzga(int eventType, zzgg details) {
        this.eventType = eventType;
        this.details = details;
    }

    public static zzfz zzy() {
        return new zzfz();
    }

    @Override
    public String toString() {
        return "event " + eventType + (details != null ? " (" + details + ")" : "");
    }
}
