package app.support;

import android.util.Log;

/** Billing log lines (stand-in for Play Billing's internal logger): j verbose, k warning, l error. */
public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
