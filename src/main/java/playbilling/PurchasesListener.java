package playbilling;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** PurchasesUpdatedListener that also takes the billing client's internal result. */
public interface PurchasesListener extends PurchasesUpdatedListener {
    default void onPurchasesUpdated(BillingResponse response, List<Purchase> purchases) {
        onPurchasesUpdated(response.result, purchases);
    }
}
