package playbilling;

import android.util.Log;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * The billing client's state its timeout paths read: the purchases listener registered with the
 * broadcast manager, and the event log.
 */
public class BillingService {
    public final BroadcastManager broadcastManager;

    public BillingService(PurchasesUpdatedListener listener) {
        this.broadcastManager = new BroadcastManager(listener);
    }

    public void logEvent(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    /** Holds the purchases listener that purchase updates are delivered to. */
    public static final class BroadcastManager {
        public Object listener;

        public BroadcastManager(Object listener) {
            this.listener = listener;
        }
    }
}
