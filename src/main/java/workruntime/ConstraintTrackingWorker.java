/*
 * Gathers what a constraint-tracking worker's setup needs from its WorkerParameters: the id, the
 * executors, input strings and the worker factory. Each is read through the parameters on every
 * call rather than copied. Input and Factory are inner classes, so they reach the enclosing
 * worker's parameters without being handed them. The Result holder wraps one SettableFuture, which
 * is completed either with a value or with another future's outcome.
 */
package workruntime;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import java.util.UUID;
import java.util.concurrent.Executor;

/** WorkManager's ConstraintTrackingWorker state, as its setup step reads it. */
public class ConstraintTrackingWorker {
    public static final String TAG = "ConstraintTrkngWrkr";
    public final Context applicationContext;
    public final WorkerParameters workerParameters;
    public final Input inputData;
    public final Result future = new Result();
    public final Factory workerFactory;
    public final Object lock = new Object();
    /**
     * The field is volatile, so a write on one thread is seen by reads on other threads without
     * taking the lock.
     */
    public volatile boolean areConstraintsUnmet;
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        applicationContext = context;
        workerParameters = params;
        inputData = new Input();
        workerFactory = new Factory();
    }

    public UUID getId() { return workerParameters.getId(); }
    public Object getTaskExecutor() { return workerParameters.getTaskExecutor(); }
    public Executor getBackgroundExecutor() { return workerParameters.getBackgroundExecutor(); }

    public final class Input {
        public String getString(String key) { return workerParameters.getInputData().getString(key); }
    }

    public final class Factory {
        /**
         * The context passed in is used, but the factory comes from params, not from this object.
         */
        public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters params) {
            return params.getWorkerFactory().createWorkerWithDefaultFallback(context, className, params);
        }
    }

    /** The worker's result future; set() completes it with a result, setFuture() with another future's. */
    public static final class Result {
        public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

        public void set(ListenableWorker.Result result) {
            future.set(result);
        }

        @SuppressWarnings("unchecked")
        public void setFuture(com.google.common.util.concurrent.ListenableFuture<?> other) {
            // The unchecked cast accepts any ListenableFuture. Its value must really be a
            // ListenableWorker.Result, or this future ends up carrying the wrong type.
            future.setFuture((com.google.common.util.concurrent.ListenableFuture<? extends ListenableWorker.Result>) other);
        }
    }
}
