package app.billing;

/** A Play Billing log event (play_billing.zzhe in the billing build this was written against): zzc gives its bytes. */
public abstract class zzhe {
    public abstract byte[] zzc();
}
