// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.utils;

import android.util.Log;

/** Tagged info logging. */
public final class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
