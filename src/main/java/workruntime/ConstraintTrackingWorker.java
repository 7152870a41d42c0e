package workruntime;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import java.util.UUID;
import java.util.concurrent.Executor;

/** WorkManager's ConstraintTrackingWorker state, under the names its setup step reads. */
public class ConstraintTrackingWorker {
    public static final String h = "ConstraintTrkngWrkr";
    public final Context applicationContext;
    public final WorkerParameters c;
    public final Input inputData;
    public final Result f = new Result();
    public final Factory workerFactory;
    public final Object d = new Object();
    public volatile boolean e;
    public ListenableWorker g;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        applicationContext = context;
        c = params;
        inputData = new Input();
        workerFactory = new Factory();
    }

    public UUID getId() { return c.getId(); }
    public Object getTaskExecutor() { return c.getTaskExecutor(); }
    public Executor getBackgroundExecutor() { return c.getBackgroundExecutor(); }

    public final class Input {
        public String b(String key) { return c.getInputData().getString(key); }
    }

    public final class Factory {
        public ListenableWorker a(Context context, String className, WorkerParameters params) {
            return params.getWorkerFactory().createWorkerWithDefaultFallback(context, className, params);
        }
    }

    /** The worker's result future; i() completes it with a result, k() with another future's. */
    public static final class Result {
        public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

        public void i(ListenableWorker.Result result) {
            future.set(result);
        }

        @SuppressWarnings("unchecked")
        public void k(com.google.common.util.concurrent.ListenableFuture<?> other) {
            future.setFuture((com.google.common.util.concurrent.ListenableFuture<? extends ListenableWorker.Result>) other);
        }
    }
}
