package androidx.activity;

/** Holds one runnable to run once on the next frame: d. */
public class i_2 {
    public Runnable d;

    public i_2(Runnable runnable) {
        this.d = runnable;
    }
}
