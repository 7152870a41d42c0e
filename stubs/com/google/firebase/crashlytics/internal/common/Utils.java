// Stand-in for firebase-crashlytics internals (not served here), written from their callers:
// releases a waiting thread once a task completes.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
