package app.worker;

import android.os.Process;

/**
 * Thread for Glide-style background work: lowers its own priority to background (slightly
 * favoured) before running the task.
 */
public final class NamedThread extends Thread {
    public NamedThread(Runnable task) {
        super(task);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
