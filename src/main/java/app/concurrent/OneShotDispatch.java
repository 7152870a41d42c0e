package app.concurrent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Merged one-shot dispatch: done is set once it has run. As a
 * lifecycle dispatch it hands event to registry once; as a deferred camera change it holds the session.
 */
public class OneShotDispatch implements Runnable {
    public boolean done;
    public final Object session;
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;

    public OneShotDispatch(Object session) {
        this.session = session;
        this.registry = null;
        this.event = null;
    }

    public OneShotDispatch(LifecycleRegistry registry, Lifecycle.Event event) {
        this.session = null;
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!done && registry != null) {
            registry.handleLifecycleEvent(event);
            done = true;
        }
    }
}
