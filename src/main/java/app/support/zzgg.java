/*
 * Details of a failed billing call, filled through chained setters that each return this and
 * printed by toString into the failure log line.
 */
package app.support;

/** Details of a failed billing call (stand-in for Play Billing's internal log message builder). */
public class zzgg {
    public int responseCode;
    public String debugMessage;
    public int reason;
    public String errorMessage;

    public zzgg zzn(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public zzgg zzm(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public zzgg zzo(int reason) {
        this.reason = reason;
        return this;
    }

    public zzgg zzl(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    @Override
    public String toString() {
        // The error part appears only when errorMessage is set; the other fields always print, so
        // unset ones show as 0 or null.
        return "responseCode=" + responseCode + ", debugMessage=" + debugMessage + ", reason=" + reason
                + (errorMessage != null ? ", error=" + errorMessage : "");
    }
}
