package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client as the merged purchase-flow code drives it: the real BillingClient, the
 * activity/context it serves, its purchases listener, the capabilities the flow checks and the
 * background executor buy calls run on. Results it delivers reach the purchases listener on the
 * main thread, as the library's own failures do.
 */
public final class BillingClientCore {
    public final BillingClient client;
    public final Context context;
    public final PurchaseUpdates purchaseUpdates;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The Play Billing library this app is built with. */
    public final String libraryVersion = "7.1.1";
    public final boolean supportsExtraParams = true;
    public final boolean supportsMultiItem = true;
    public final boolean supportsProductDetails = true;
    public final boolean supportsOfferTokens = true;
    public final boolean supportsSkuPackage = true;
    public final boolean pendingPurchasesEnabled = true;
    public final boolean alternativeBillingEnabled = false;
    private ExecutorService executor;

    public BillingClientCore(BillingClient client, Context context, PurchasesUpdatedListener listener) {
        this.client = client;
        this.context = context;
        this.purchaseUpdates = new PurchaseUpdates(listener);
    }

    public boolean isReady() {
        return client.isReady();
    }

    /** Whether the connected store supports subscriptions. */
    public boolean getSupportsSubscriptions() {
        return client.isReady() && client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode()
                == BillingClient.BillingResponseCode.OK;
    }

    public void logEvent(Object event) {
        Log.w("BillingClient", String.valueOf(event));
    }

    /** Hands a result to the purchases listener (with no purchases) on the main thread. */
    public void deliverResult(final BillingResult result) {
        final PurchasesUpdatedListener listener = purchaseUpdates.listener;
        if (listener == null || Thread.interrupted()) {
            return;
        }
        handler.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** Runs a call on the billing executor; the caller waits for it with its own timeout. */
    public synchronized Future<?> runAsync(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        try {
            return executor.submit(call);
        } catch (Exception e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** The purchases-updated listener the client reports to. */
    public static final class PurchaseUpdates {
        public final PurchasesUpdatedListener listener;

        public PurchaseUpdates(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }
}
