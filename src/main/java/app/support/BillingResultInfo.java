package app.support;

import com.android.billingclient.api.BillingResult;

/** A billing result: response code and debug message. */
public class BillingResultInfo {
    public final int responseCode;
    public final String debugMessage;

    public BillingResultInfo(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** The same result as Play Billing's BillingResult. */
    public BillingResult toBillingResult() {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
