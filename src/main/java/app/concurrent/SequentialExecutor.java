package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks given to {@link #execute} one at a time, in order, on a backing executor.
 * The drain loop is DispatchRunnable's RUN_QUEUE kind; state 1 is idle, 3 queued, 4 running.
 */
public final class SequentialExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
    private final Executor executor;
    private final DispatchRunnable drain = new DispatchRunnable(this, 1);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        boolean submit;
        synchronized (queue) {
            queue.add(command);
            submit = state == 1;
            if (submit) {
                state = 3;
            }
        }
        if (submit) {
            try {
                executor.execute(drain);
            } catch (RuntimeException e) {
                synchronized (queue) {
                    queue.remove(command);
                    state = 1;
                }
                throw e;
            }
        }
    }
}
