package app.concurrent;

import android.util.Log;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static helpers the merged callbacks share: the CameraX executors, Kotlin's continuation
 * interception, a one-element list and the install-referrer log line.
 */
public final class ExecutorHelpers {

    private ExecutorHelpers() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return CameraXExecutors.directExecutor();
    }

    /** Background executor for work that may block (CameraX's I/O pool). */
    public static Executor defaultExecutor() {
        return CameraXExecutors.ioExecutor();
    }

    /** Executor that runs tasks on the main thread. */
    public static Executor getExecutor() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /** Executor for listeners that must not run on the caller's thread. */
    public static Executor listenerExecutor() {
        return CameraXExecutors.ioExecutor();
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static void logMessage(String message) {
        Log.w("InstallReferrerClient", message);
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }

    /** intercepted for a Resumable: the intercepted continuation, resumable by value. */
    public static coroutines.Resumable intercepted(coroutines.Resumable continuation) {
        Continuation<Object> intercepted = IntrinsicsKt.intercepted(continuation);
        if (intercepted instanceof coroutines.Resumable) {
            return (coroutines.Resumable) intercepted;
        }
        return new coroutines.Resumable() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return intercepted.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                intercepted.resumeWith(result);
            }
        };
    }
}
