/*
 * Two shared setup results built from Play Billing response codes: OK with an empty debug message,
 * and BILLING_UNAVAILABLE with a device message.
 */
package app.support;

import com.android.billingclient.api.BillingClient;

/** The billing setup results. */
public final class BillingResults {
    public static final BillingResultInfo SETUP_SUCCEEDED =
            new BillingResultInfo(BillingClient.BillingResponseCode.OK, "");
    public static final BillingResultInfo SETUP_FAILED =
            new BillingResultInfo(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                    "Billing service unavailable on device.");

    private BillingResults() {
    }
}
