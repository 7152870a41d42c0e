package app.ads;

import android.util.Log;

import androidx.core.util.Consumer;

/** An error consumer that logs what it receives. */
public final class TaskFailureLogger implements Consumer<Throwable> {
    public final int kind;

    public TaskFailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("SurfaceProcessor", "Task failed (" + kind + ")", error);
    }
}
