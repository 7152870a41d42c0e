// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** Log channels. */
public enum IronLog {
    API, INTERNAL, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, NATIVE, EVENT;

    public void error(String message) {
        Log.e("IronSource", name() + ": " + message);
    }
}
