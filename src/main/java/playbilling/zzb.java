package playbilling;

import android.util.Log;

/** The billing library's logger: zzk logs a warning. */
public final class zzb {
    private zzb() {
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
