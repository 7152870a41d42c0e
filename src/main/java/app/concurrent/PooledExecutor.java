package app.concurrent;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.ads.ComponentHolder;

public final class PooledExecutor implements Executor {
    public final int kind;

    public static volatile PooledExecutor instance;

    public final Object target;

    /**
     * Kind 0 uses a fixed pool of two threads from PooledThreadFactory, and tasks queue while both
     * are busy.
     */
    public PooledExecutor() {
        this.kind = 0;
        ThreadFactory threadFactory = new PooledThreadFactory(1);
        this.target = Executors.newFixedThreadPool(2, threadFactory);
    }

    public PooledExecutor(ComponentHolder componentHolder) {
        this.kind = 1;
        this.target = componentHolder;
    }


    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            // Kind 1 posts to the Handler held in the holder's second field.
            default:
                ((Handler) ((ComponentHolder) this.target).second).post(runnable);
                return;
        }
    }
}
