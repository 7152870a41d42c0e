package androidx.concurrent.futures;

/**
 * A CallbackToFutureAdapter.Completer: b completes the future with a value,
 * c fails it. The library's Completer is final, so this wraps one.
 */
public final class j_2 {
    public final CallbackToFutureAdapter.Completer completer;

    public j_2(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    /** Completes the future with value; false when it was already done. */
    public boolean b(Object value) {
        return completer.set(value);
    }

    /** Fails the future with error; false when it was already done. */
    public boolean c(Throwable error) {
        return completer.setException(error);
    }
}
