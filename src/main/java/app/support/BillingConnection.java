/*
 * Passes a billing setup result to the Play Billing state listener of one connection attempt,
 * converted with toBillingResult, unless the attempt is marked disconnected.
 */
package app.support;

import com.android.billingclient.api.BillingClientStateListener;

/** One connection attempt of a billing client; its setup result goes to the listener once. */
public class BillingConnection {
    public final Object lock = new Object();
    public final BillingClientCore client;
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingConnection(BillingClientCore client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void deliverResult(BillingResultInfo result) {
        BillingClientStateListener target;
        // The listener and the disconnected flag are read together under the lock, but the
        // callback runs after the lock is released.
        synchronized (lock) {
            target = listener;
            if (disconnected) {
                return;
            }
        }
        if (target != null) {
            target.onBillingSetupFinished(result.toBillingResult());
        }
    }
}
