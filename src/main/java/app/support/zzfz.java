package app.support;

/** Builds a billing log event (stand-in for Play Billing's internal event builder). */
public class zzfz {
    private zzgg details;
    private int eventType;

    public zzfz zzl(zzgg details) {
        this.details = details;
        return this;
    }

    public zzfz zzn(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public zzga zzf() {
        return new zzga(eventType, details);
    }
}
