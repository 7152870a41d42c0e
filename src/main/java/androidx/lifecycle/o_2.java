package androidx.lifecycle;

/** A Lifecycle.State under its shrunk name. */
public final class o_2 {
    public final Lifecycle.State state;

    public o_2(Lifecycle.State state) {
        this.state = state;
    }
}
