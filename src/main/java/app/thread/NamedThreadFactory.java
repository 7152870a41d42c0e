/*
 * Produces Glide worker threads. Each task is wrapped in a TaskRunnable that holds this factory,
 * the delegate creates the actual Thread, and the result is renamed with the prefix and a
 * per-factory counter. The failure strategy is fixed to Glide's DEFAULT at construction.
 */
package app.thread;

import app.async.TaskRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final String namePrefix;
    public final GlideExecutor.UncaughtThrowableStrategy policy;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(BasicThreadFactory delegate, String prefix, boolean daemon) {
        this.threadCounter = new AtomicInteger();
        this.delegate = delegate;
        this.namePrefix = prefix;
        this.policy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The wrapper keeps a reference to this factory, so code running the task can reach the
        // factory's settings, such as errorHandler.
        TaskRunnable task = new TaskRunnable(this, 17, runnable, false);
        Thread thread = this.delegate.newThread(task);
        // getAndIncrement is atomic, so threads created at the same time get distinct numbers;
        // with prefix "source" the first thread is glide-source-thread-0 and the next
        // glide-source-thread-1.
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }

    /** Where a failure of a task run on this factory's threads goes: the Glide strategy. */
    public final GlideExecutor.UncaughtThrowableStrategy errorHandler = new GlideExecutor.UncaughtThrowableStrategy() {
        @Override
        public void handle(Throwable t) {
            // Forwards every failure to the strategy chosen in the constructor, Glide's DEFAULT.
            policy.handle(t);
        }
    };
}
