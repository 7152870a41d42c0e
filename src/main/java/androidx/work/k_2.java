package androidx.work;

/** ListenableWorker.Result.retry() as the constraint-tracking worker passes it. */
public final class k_2 {
    public final ListenableWorker.Result result = ListenableWorker.Result.retry();
}
