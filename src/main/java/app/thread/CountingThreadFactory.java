/*
 * Names each thread it creates with a fixed prefix and a counter.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes named threads: name-1, name-2, and so on. */
public class CountingThreadFactory implements ThreadFactory {
    public final String name;
    private final AtomicInteger count = new AtomicInteger();

    public CountingThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet is atomic, so concurrent calls still get distinct suffixes starting at
        // 1; the first thread of "io" is "io-1".
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
