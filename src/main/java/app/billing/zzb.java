package app.billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Play Billing's internal intent helpers (play_billing.zzb, not public) under the name its callers
 * use: zze reads the billing response code a billing result intent carries, zzk logs a warning.
 */
public final class zzb {
    /** A billing response code; a is the code (6 = ERROR when the intent carries none). */
    public static final class Result {
        public final int a;

        public Result(int a) {
            this.a = a;
        }
    }

    private zzb() {
    }

    public static Result zze(Intent intent, String tag) {
        if (intent == null) {
            Log.w(tag, "Got null intent!");
            return new Result(6);
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            Log.w(tag, "Unexpected null bundle received!");
            return new Result(6);
        }
        Object code = extras.get("RESPONSE_CODE");
        return new Result(code instanceof Integer ? (Integer) code : 6);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
