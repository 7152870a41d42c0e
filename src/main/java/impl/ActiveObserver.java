package impl;

import androidx.lifecycle.Observer;

import app.deferred.DeferredAction;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapts a value listener to LiveData: each change is re-posted to the listener's executor and
 * delivered only while the adapter is still active.
 */
public final class ActiveObserver implements Observer {
    /** Receives the observed values. */
    public interface Listener {
        void onValue(Object value);
    }

    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Listener observer;
    public final Executor executor;

    public ActiveObserver(Executor executor, Listener observer) {
        this.executor = executor;
        this.observer = observer;
    }

    public void disable() {
        active.set(false);
    }

    @Override
    public void onChanged(Object value) {
        executor.execute(new DeferredAction(this, value, 27));
    }
}
