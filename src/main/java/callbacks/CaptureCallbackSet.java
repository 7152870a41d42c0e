package callbacks;

import android.util.ArrayMap;

import java.util.HashSet;

/**
 * Capture callbacks of a camera session: the set of callbacks and, for each, the executor it is
 * called on.
 */
public final class CaptureCallbackSet {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, java.util.concurrent.Executor> executors = new ArrayMap<>();

    public void add(Object callback, java.util.concurrent.Executor executor) {
        callbacks.add(callback);
        executors.put(callback, executor);
    }
}
