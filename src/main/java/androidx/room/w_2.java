// Room's TransactionExecutor, used by DispatchTask (kind 25) and
// app.deferred.DeferredAction (kind 8): both run a queued command and then call a().
package androidx.room;

import app.deferred.DeferredAction;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Room's transaction executor: tasks run one at a time, in order, on the
 * wrapped executor; a() hands the next queued task on when the running one is finished.
 */
public final class w_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;
    private final Object lock = new Object();

    public w_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.offer(new DeferredAction(this, command, 8));
            if (active == null) {
                a();
            }
        }
    }

    /** Schedules the next queued task, if any. */
    public void a() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
