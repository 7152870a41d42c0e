package app.dispatch;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** One output surface of a preview processor, with its close callback. */
public class SurfaceOutputImpl {
    public final Object lock = new Object();
    public final Surface surface;
    public Executor handler;
    public Consumer consumer;
    public boolean closed;
    /** Completer of this output's close future. */
    public Object closeCompleter;

    public SurfaceOutputImpl(Surface surface) {
        this.surface = surface;
    }

    /** Hands this output to its consumer on its executor. */
    public void complete() {
        final Consumer target;
        Executor executor;
        synchronized (lock) {
            target = consumer;
            executor = handler;
            closed = true;
        }
        if (target != null && executor != null) {
            executor.execute(() -> target.accept(SurfaceOutputImpl.this));
        }
    }
}
