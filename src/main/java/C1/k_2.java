// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a serial executor over an ExecutorService: tasks run one at a time, in order.
package C1;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class k_2 implements Executor {
    private final Executor backing;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public k_2(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            backing.execute(active);
        }
    }
}
