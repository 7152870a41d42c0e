package androidx.work;

/** ListenableWorker.Result.failure() as the constraint-tracking worker passes it. */
public final class j_2 {
    public final ListenableWorker.Result result = ListenableWorker.Result.failure();
}
