package app.billing;

import android.content.Context;
import android.util.Log;

import java.util.List;

import h4.BillingEventSender;

/**
 * Listener of the billing queries the splash start-up makes to restore owned purchases. The
 * manager grants what Play reports as purchased; this side only logs the outcome.
 */
public final class InAppBillingHandler implements BillingEventSender {
    public final Context context;

    public InAppBillingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onPurchaseSuccess(String productId) {
        Log.d("InAppBillingHandler", "purchase restored: " + productId);
    }

    @Override
    public void onPurchaseCancelled(String productId) {
        Log.d("InAppBillingHandler", "purchase cancelled: " + productId);
    }

    @Override
    public void onPurchasesNotFound(List<String> productIds) {
        Log.d("InAppBillingHandler", "no purchase found for " + productIds);
    }

    @Override
    public void onBillingUnavailable(String message) {
        Log.d("InAppBillingHandler", "billing unavailable: " + message);
    }
}
