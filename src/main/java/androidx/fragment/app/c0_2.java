package androidx.fragment.app;

/** A FragmentManager under its shrunk name. */
public final class c0_2 {
    public final FragmentManager manager;

    public c0_2(FragmentManager manager) {
        this.manager = manager;
    }
}
