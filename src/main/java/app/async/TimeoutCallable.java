/*
 * When called, fails the given completer with a TimeoutException whose message names the future
 * and the limit, such as "is not done within 5000 ms.". It returns setException's result, which is
 * false if the future was already complete.
 */
package app.async;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public TimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture future, long timeoutMillis) {
        this.completer = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        TimeoutException timeoutException = new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.");
        return completer.setException(timeoutException);
    }
}
