/*
 * Stores a binder in a Bundle under a key through BundleCompat, which covers API levels without
 * Bundle.putBinder.
 */
package appcompat;

import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

/** Bundle helpers (BundleCompat). */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        BundleCompat.putBinder(bundle, key, binder);
    }
}
