package app.concurrent;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable that always returns null. Kind 0 runs a Runnable. Play Billing's connection setup
 * (kind 1) and Glide's disk-cache trim (every other kind) are run by those libraries themselves
 * (BillingClient.startConnection, DiskLruCache), so those kinds do nothing here.
 */
public final class BillingSupportCallable implements Callable {
    public final int kind;

    public final Object target;

    public BillingSupportCallable(Object callable, int kind) {
        this.kind = kind;
        this.target = callable;
    }

    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            default:
                return null;
        }
    }
}
