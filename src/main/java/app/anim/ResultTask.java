package app.anim;

import java.util.LinkedHashSet;
import java.util.Set;

/** An animation load task: its result and its success and failure listeners. */
public class ResultTask {
    public final Set successListeners = new LinkedHashSet(1);
    public final Set failureListeners = new LinkedHashSet(1);
    public volatile TaskResult result;

    public synchronized ResultTask addListener(ResultListener listener) {
        successListeners.add(listener);
        return this;
    }

    public synchronized ResultTask addFailureListener(ResultListener listener) {
        failureListeners.add(listener);
        return this;
    }
}
