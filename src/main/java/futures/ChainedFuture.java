// a listenable future handed back by FutureChains (delegates to a ListenableFuture).
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every method forwards to delegate, so listeners, cancellation and results are exactly those of
 * the wrapped future; the wrapper only gives the chained result a concrete type.
 */
public class ChainedFuture implements ListenableFuture<Object> {
    public final ListenableFuture<Object> delegate;

    public ChainedFuture(ListenableFuture<Object> delegate) {
        this.delegate = delegate;
    }

    @Override public void addListener(Runnable listener, Executor executor) { delegate.addListener(listener, executor); }
    /**
     * This cancels the delegate itself, so any other holder of that delegate sees it cancelled
     * too.
     */
    @Override public boolean cancel(boolean mayInterruptIfRunning) { return delegate.cancel(mayInterruptIfRunning); }
    @Override public boolean isCancelled() { return delegate.isCancelled(); }
    @Override public boolean isDone() { return delegate.isDone(); }
    /**
     * Blocks until the delegate finishes; a failure arrives as an ExecutionException wrapping its
     * cause.
     */
    @Override public Object get() throws InterruptedException, ExecutionException { return delegate.get(); }
    @Override public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException { return delegate.get(timeout, unit); }
}
