package listeners;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import playbilling.BillingResponse;

/** AcknowledgePurchaseResponseListener that also takes the billing client's internal result. */
public interface ResultListener extends AcknowledgePurchaseResponseListener {
    default void onResult(BillingResponse response) {
        onAcknowledgePurchaseResponse(response.result);
    }
}
