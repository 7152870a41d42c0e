package playbilling;

import com.android.billingclient.api.BillingResult;

/** A Play Billing result (BillingResult) as the billing client's internal paths pass it around. */
public final class BillingResponse {
    public final BillingResult result;

    public BillingResponse(int responseCode, String debugMessage) {
        this.result = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public int getResponseCode() {
        return result.getResponseCode();
    }

    public String getDebugMessage() {
        return result.getDebugMessage();
    }

    @Override
    public String toString() {
        return result.toString();
    }
}
