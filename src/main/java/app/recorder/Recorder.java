package app.recorder;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Encoder state shared with its listeners: state, output, executor, pending work, last error. */
public class Recorder {
    public final Object lock = new Object();
    public final Set pendingCompleters = new HashSet();
    public final Set sourceCallbacks = new HashSet();
    public String tag = "Recorder";
    public int state;
    public Output output;
    public Executor executor;
    public int errorCode;
    public Throwable error;

    public Recorder(Executor executor) {
        this.executor = executor;
    }

    /** Records an error and moves to the error state (7). */
    public void setError(int code, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
        synchronized (lock) {
            this.errorCode = code;
            this.error = error;
            this.state = 7;
        }
    }
}
