package playbilling;

/** Builds the billing client's log event for a failed call: the reason, the call type and the result. */
public final class BillingLogs {
    private BillingLogs() {
    }

    public static String create(int reason, int callType, BillingResponse response) {
        return "billing event reason=" + reason + " type=" + callType + " code=" + response.getResponseCode()
                + " message=" + response.getDebugMessage();
    }
}
