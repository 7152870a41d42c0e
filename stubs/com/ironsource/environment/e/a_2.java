// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment.e;

import android.os.HandlerThread;
import android.os.Looper;

/** Provides the looper of a shared background thread. */
public class a_2 {
    private static HandlerThread thread;

    public static synchronized Looper a() {
        if (thread == null) {
            thread = new HandlerThread("IronSourceBackground");
            thread.start();
        }
        return thread.getLooper();
    }
}
