/*
 * Adapts a ListenableFuture by forwarding every call to a delegate. The no-argument constructor
 * instead creates its own delegate from CallbackToFutureAdapter with a MultiHandler bound to this
 * object. cancel() and both get() methods stay overridable for subclasses such as ChainedFuture,
 * while listener registration and state queries are final.
 */
package app.async;

import app.core.MultiHandler;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {

    /**
     * Null until assigned; ChainedFuture checks for null before using it.
     */
    public CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture delegate;

    public ForwardingFuture(ListenableFuture listenableFuture) {
        // Rejects a null delegate with NullPointerException.
        listenableFuture.getClass();
        delegate = listenableFuture;
    }

    public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
        // Returns the argument itself when it is already a ForwardingFuture, so this method never
        // nests wrappers.
        return listenableFuture instanceof ForwardingFuture ? (ForwardingFuture) listenableFuture : new ForwardingFuture(listenableFuture);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, timeUnit);
    }

    public ForwardingFuture() {
        delegate = CallbackToFutureAdapter.getFuture(new MultiHandler(this, 1));
    }
}
