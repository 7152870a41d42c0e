/*
 * A one-shot RunnableScheduledFuture that runs a Callable once a wall-clock deadline is reached.
 * Its Future methods delegate to completionFuture, a ListenableFuture that CallbackToFutureAdapter
 * builds from a ComponentHolder resolver. run() completes that future through the Completer held
 * in completer, with the callable's value or its exception. Instances are ordered by time left to
 * the deadline.
 */
package app.concurrent;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.ComponentHolder;

public final class DelayedCallableFuture implements RunnableScheduledFuture {
    public final Callable callable;
    public final long deadlineMillis;
    /**
     * Stays empty until a Completer is stored here; run() does nothing while it is null.
     */
    public final AtomicReference completer = new AtomicReference(null);
    public final ListenableFuture completionFuture;

    public DelayedCallableFuture(Handler handler, long deadlineMillis, Callable callable) {
        this.deadlineMillis = deadlineMillis;
        this.callable = callable;
        ComponentHolder resolver = new ComponentHolder(this, 1, handler, callable);
        completionFuture = CallbackToFutureAdapter.getFuture(resolver);
    }

    /**
     * Cancels only completionFuture and leaves the completer field untouched.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return completionFuture.cancel(mayInterruptIfRunning);
    }

    public final int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        TimeUnit timeunit = TimeUnit.MILLISECONDS;
        // The earlier deadline sorts first: 200 ms left against 900 ms left gives a negative
        // result.
        return Long.compare(getDelay(timeunit), delayed.getDelay(timeunit));
    }

    public final Object get() throws InterruptedException, ExecutionException {
        return completionFuture.get();
    }

    public final long getDelay(TimeUnit timeUnit) {
        // deadlineMillis is an absolute time in milliseconds; 5000 ms left converts to 5 in
        // SECONDS, since convert truncates, and the value goes negative once the deadline has
        // passed.
        return timeUnit.convert(this.deadlineMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public final boolean isCancelled() {
        return completionFuture.isCancelled();
    }

    public final boolean isDone() {
        return completionFuture.isDone();
    }

    public final boolean isPeriodic() {
        return false;
    }

    public final void run() {
        // getAndSet(null) takes the Completer out, so the callable runs at most once for each
        // stored Completer and any later run() call is a no-op.
        CallbackToFutureAdapter.Completer futureCompleter = (CallbackToFutureAdapter.Completer) this.completer.getAndSet(null);
        if (futureCompleter != null) {
            try {
                futureCompleter.set(this.callable.call());
            } catch (Exception e) {
                // An Exception from the callable fails the future, so get() throws
                // ExecutionException; other Throwables are not caught and leave run().
                futureCompleter.setException(e);
            }
        }
    }

    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return completionFuture.get(timeout, timeUnit);
    }
}
