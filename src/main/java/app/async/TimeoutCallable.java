package app.async;

import androidx.concurrent.futures.j_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/**
 * Fails completer with a TimeoutException naming the future and the limit. It never cancels or
 * touches the future itself.
 */
public final class TimeoutCallable implements Callable {
    public final j_2 completer;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public TimeoutCallable(j_2 completer, ListenableFuture future, long timeoutMillis) {
        this.completer = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        // For example, a 500 ms limit gives a message ending "is not done within 500 ms."
        TimeoutException timeoutException = new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.");
        return completer.c(timeoutException);
    }
}
