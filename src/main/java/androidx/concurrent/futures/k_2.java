package androidx.concurrent.futures;

/** CallbackToFutureAdapter.Resolver whose attachCompleter is written as f. */
public interface k_2<T> extends CallbackToFutureAdapter.Resolver<T> {
    Object f(CallbackToFutureAdapter.Completer<T> completer) throws Exception;

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<T> completer) throws Exception {
        return f(completer);
    }
}
