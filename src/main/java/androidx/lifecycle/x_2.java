package androidx.lifecycle;

/** LifecycleRegistry whose handleLifecycleEvent is written as e. */
public class x_2 extends LifecycleRegistry {
    public x_2(LifecycleOwner owner) {
        super(owner);
    }

    public void e(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }

    public void e(n_2 event) {
        handleLifecycleEvent(event.event);
    }
}
