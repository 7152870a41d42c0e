// a serial executor over an ExecutorService: tasks run one at a time, in order.
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private final Executor backing;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // The wrapper pulls the next queued task in a finally block, so a task that throws still
        // hands over to the next and tasks run strictly one after another.
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        // The chain is started here only when nothing is running; otherwise the running task's
        // finally block reaches this one.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        // When the queue is empty active becomes null, so the next execute call restarts the
        // chain.
        active = tasks.poll();
        if (active != null) {
            backing.execute(active);
        }
    }
}
