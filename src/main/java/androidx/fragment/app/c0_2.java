package androidx.fragment.app;

/** A FragmentManager. */
public final class c0_2 {
    public final FragmentManager manager;

    public c0_2(FragmentManager manager) {
        this.manager = manager;
    }
}
