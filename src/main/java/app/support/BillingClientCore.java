package app.support;

import android.content.Context;
import android.util.Log;

/**
 * Billing client state probed at connection setup: the service, the highest supported API level
 * and the features it unlocks, and the connection state (0 disconnected, 1 connecting, 2 connected).
 */
public class BillingClientCore {
    /** Told when the connection is ready. */
    public interface StateListener {
        void onConnected(boolean supportsLevel21);
    }

    public final Context context;
    public BillingService service;
    public StateListener stateListener;
    public int state;
    public int inAppApiLevel;
    public boolean subscriptionsSupported;
    public boolean supportsLevel21;
    public boolean supportsLevel20;
    public boolean supportsLevel19;
    public boolean supportsLevel18;
    public boolean supportsLevel17;
    public boolean supportsLevel16;
    public boolean supportsLevel15;
    public boolean supportsLevel14;
    public boolean supportsLevel9;
    public boolean supportsLevel6;

    public BillingClientCore(Context context) {
        this.context = context;
    }

    public void logSuccess(zzga event) {
        Log.v("BillingLogger", "success: " + event);
    }

    public void logFailure(zzga event) {
        Log.v("BillingLogger", "failure: " + event);
    }
}
