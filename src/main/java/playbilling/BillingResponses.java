package playbilling;

import com.android.billingclient.api.BillingClient;

/** Billing results the client reports without asking the store. */
public final class BillingResponses {
    public static final BillingResponse TIMEOUT =
            new BillingResponse(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");

    private BillingResponses() {
    }
}
