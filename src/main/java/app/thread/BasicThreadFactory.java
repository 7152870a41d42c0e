/*
 * Creates each thread as a NamedThread running the given task, with no naming or other setup.
 */
package app.thread;

import app.worker.NamedThread;

import java.util.concurrent.ThreadFactory;

public final class BasicThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable task) {
        return new NamedThread(task);
    }
}
