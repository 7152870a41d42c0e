package h4;

import java.util.List;

/**
 * Receives the outcome of the billing manager's work: a purchase granted (or restored), cancelled
 * by the user, none of the queried products owned, or billing not available on this device.
 */
public interface BillingEventSender {
    void onPurchaseSuccess(String productId);

    void onPurchaseCancelled(String productId);

    void onPurchasesNotFound(List<String> productIds);

    void onBillingUnavailable(String message);
}
