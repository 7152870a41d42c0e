package playbilling;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;

/** BillingConfigResponseListener that also takes the billing client's internal result. */
public interface BillingConfigListener extends BillingConfigResponseListener {
    default void onBillingConfigResponse(BillingResponse response, BillingConfig config) {
        onBillingConfigResponse(response.result, config);
    }
}
