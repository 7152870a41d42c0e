package app.deferred;

/** Work deferred to another thread. */
public class DeferredRunner {
    public final Runnable work;

    public DeferredRunner(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
