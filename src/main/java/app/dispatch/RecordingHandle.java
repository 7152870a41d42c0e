package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A recording step whose completion is reported through its completer. */
public class RecordingHandle {
    /** Completes the step's future: b sets the value. */
    public static final class Completion {
        public final CallbackToFutureAdapter.Completer completer;

        public Completion(CallbackToFutureAdapter.Completer completer) {
            this.completer = completer;
        }

        public boolean b(Object value) {
            return completer.set(value);
        }
    }

    public final Completion completer;

    public RecordingHandle(CallbackToFutureAdapter.Completer completer) {
        this.completer = new Completion(completer);
    }
}
