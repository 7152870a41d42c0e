/*
 * Static pass-throughs to ContextCompat for reading a colour resource and for starting an activity
 * with an options bundle; the class holds no state and cannot be instantiated.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** Context helpers (ContextCompat). */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
