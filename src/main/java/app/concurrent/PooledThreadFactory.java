package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory of the shared pools: kind 1 names its threads "pooled-N" and runs them at
 * background priority as daemons, so a pool never keeps the process alive.
 */
public final class PooledThreadFactory implements ThreadFactory {
    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public PooledThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, (kind == 1 ? "pooled-" : "worker-") + count.incrementAndGet());
        thread.setDaemon(kind == 1);
        return thread;
    }
}
