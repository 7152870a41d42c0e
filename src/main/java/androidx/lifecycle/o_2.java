package androidx.lifecycle;

/** A Lifecycle.State. */
public final class o_2 {
    public final Lifecycle.State state;

    public o_2(Lifecycle.State state) {
        this.state = state;
    }
}
