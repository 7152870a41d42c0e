/*
 * Gets a context's main-thread executor through ContextCompat, which picks the right way for the
 * running API level.
 */
package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Context helpers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
