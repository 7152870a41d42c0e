// Stand-in for firebase-crashlytics internals (not served here), written from their callers:
// the end of a crash report upload.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
    /** True when the report was sent; a failure is logged. */
    public static boolean b(SessionReportingCoordinator coordinator, Task task) {
        if (task.isSuccessful()) {
            return true;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }
}
