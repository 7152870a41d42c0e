package androidx.lifecycle;

/**
 * Merged one-shot dispatch: d is set once it has run. As a
 * lifecycle dispatch it hands event to registry once; as a deferred camera change f is its session.
 */
public class W_2 implements Runnable {
    public boolean d;
    public final Object f;
    public final x_2 registry;
    public final n_2 event;

    public W_2(Object session) {
        this.f = session;
        this.registry = null;
        this.event = null;
    }

    public W_2(x_2 registry, n_2 event) {
        this.f = null;
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!d && registry != null) {
            registry.e(event);
            d = true;
        }
    }
}
