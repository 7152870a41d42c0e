package app.concurrent;

/** Holds one runnable to run once on the next frame. */
public class PendingRunnable {
    public Runnable runnable;

    public PendingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
