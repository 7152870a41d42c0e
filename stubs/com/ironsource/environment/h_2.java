// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Device-id helper: the advertising id and its limit-ad-tracking flag. */
public final class h_2 {
    /** Last advertising id seen. */
    public static String d;

    /** Returns {advertisingId, limitAdTrackingEnabled}, or null when the id is unavailable. Must not run on the main thread. */
    public static String[] C(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info == null) return null;
            return new String[]{info.getId(), String.valueOf(info.isLimitAdTrackingEnabled())};
        } catch (Exception e) {
            return null;
        }
    }
}
