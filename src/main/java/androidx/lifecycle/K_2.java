package androidx.lifecycle;

/**
 * Process-wide lifecycle owner: c started count, d resumed
 * count, e pause sent, f stop sent, h its registry.
 */
public class K_2 implements LifecycleOwner {
    public int c;
    public int d;
    public boolean e = true;
    public boolean f = true;
    public final x_2 h = new x_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return h;
    }
}
