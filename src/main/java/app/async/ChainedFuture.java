/*
 * Chains an async step after an input future. run() waits for the input's value, passes it to the
 * AsyncFunction and records the returned future in delegateFuture. The outer result lives in the
 * delegate built by the inherited no-argument constructor, and failures reach it through the
 * inherited completer. cancel() hands its interrupt flag to run() through a one-slot queue. Both
 * get() variants, unless the delegate is already done, block first on the input, then on the latch
 * that run() opens, then on the inner future.
 */
package app.async;

import app.concurrent.ExecutorHelpers;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends ForwardingFuture implements Runnable {

    /**
     * Written by run() and read by cancel() and get() on other threads, hence volatile. It stays
     * null until the function has returned, and is reset to null when the result had to be
     * cancelled at once.
     */
    public volatile ListenableFuture delegateFuture;
    /**
     * Cleared in run()'s finally block, so once run() has ended both get() variants skip waiting
     * on it.
     */
    public ListenableFuture inputFuture;
    /**
     * Holds at most one value: the mayInterruptIfRunning flag from the single cancel() that
     * succeeded on the delegate. run() takes it only when it finds the delegate already cancelled
     * after applying the function.
     */
    public final LinkedBlockingQueue cancelSignal = new LinkedBlockingQueue<>(1);
    /**
     * Counted down once, in run()'s finally block, whatever the outcome, so a waiting get() wakes
     * as soon as run() ends.
     */
    public final CountDownLatch completedLatch = new CountDownLatch(1);
    public AsyncFunction function;

    /**
     * There is no explicit super call, so ForwardingFuture() builds the delegate from
     * CallbackToFutureAdapter before these fields are set.
     */
    public ChainedFuture(AsyncFunction asyncFunction, ListenableFuture listenableFuture) {
        function = asyncFunction;
        // Throws NullPointerException on a null input before anything is stored.
        listenableFuture.getClass();
        inputFuture = listenableFuture;
    }

    /**
     * Keeps calling take() through interrupts and remembers that one happened. It re-asserts the
     * thread's interrupt status before returning or rethrowing, so the caller gets the value
     * without losing the interrupt.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        boolean interrupted = false;
        while (true) {
            Object value;
            try {
                value = linkedBlockingQueue.take();
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only the first successful cancel of the delegate passes this check, so the one-slot
        // queue receives at most one put and always finds the slot free.
        if (delegate.cancel(mayInterruptIfRunning)) {
            LinkedBlockingQueue linkedBlockingQueue = cancelSignal;
            Boolean bool = mayInterruptIfRunning;
            boolean interrupted = false;
            while (true) {
                try {
                    // The flag is queued before the input and inner futures are cancelled. A run()
                    // that sees the cancelled delegate therefore finds the flag there, or waits
                    // only for this put.
                    linkedBlockingQueue.put(bool);
                    break;
                } catch (InterruptedException unused) {
                    interrupted = true;
                } catch (Throwable th) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            // Cancels whichever of the input and inner future is still referenced; either may be
            // null because run() has cleared it or not yet set it.
            ListenableFuture listenableFuture = inputFuture;
            if (listenableFuture != null) {
                listenableFuture.cancel(mayInterruptIfRunning);
            }
            ListenableFuture listenableFuture2 = delegateFuture;
            if (listenableFuture2 != null) {
                listenableFuture2.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Waiting on the input first lets an input failure or cancellation surface here as its own
        // exception. The latch then makes sure delegateFuture is settled before it is read.
        if (!delegate.isDone()) {
            ListenableFuture listenableFuture = inputFuture;
            if (listenableFuture != null) {
                listenableFuture.get();
            }

            completedLatch.await();
            ListenableFuture listenableFuture2 = delegateFuture;
            if (listenableFuture2 != null) {
                listenableFuture2.get();
            }
        }
        return delegate.get();
    }

    @Override
    public final void run() {
        try {
            Object input;
            try {
                // A cancelled input cancels this future without interrupting; a failed input fails
                // it with the unwrapped cause.
                input = Futures.getUninterruptibly(inputFuture);
            } catch (CancellationException unused) {
                this.cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                CallbackToFutureAdapter.Completer completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }

                return;
            }
            // The returned future is published before the cancellation check, so a concurrent
            // cancel() can also reach it.
            ListenableFuture apply = function.apply(input);
            delegateFuture = apply;
            if (!delegate.isCancelled()) {
                // While this future is not cancelled, completion of the inner future is picked up
                // by a TaskRunnable listener on the direct executor.
                apply.addListener(new TaskRunnable(this, 1, apply, false), ExecutorHelpers.directExecutor());
                return;
            }
            // The delegate was cancelled in between. The flag put by cancel() is taken, waiting
            // for it if it has not been queued yet, and applied to the inner future before the
            // reference is dropped.
            apply.cancel(((Boolean) takeUninterruptibly(cancelSignal)).booleanValue());
            delegateFuture = null;
        } catch (UndeclaredThrowableException e) {
            // An UndeclaredThrowableException from the function is unwrapped so the completer sees
            // the exception it carried. Any other Exception or Error fails the result as thrown.
            Throwable cause = e.getCause();
            CallbackToFutureAdapter.Completer completer = this.completer;
            if (completer != null) {
                completer.setException(cause);
            }

            return;
        } catch (Exception e) {
            CallbackToFutureAdapter.Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }

            return;
        } catch (Error e) {
            CallbackToFutureAdapter.Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }

            return;
        } finally {
            // Dropping the function and input releases them once used. The latch countdown comes
            // last, so waiters read delegateFuture only after it is settled.
            function = null;
            inputFuture = null;
            completedLatch.countDown();
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.isDone()) {
            // Both timed waits work in nanoseconds: the budget is converted once, then each
            // stage's elapsed time is subtracted. For example, 2 s becomes 2,000,000,000 ns, and
            // if the input takes 0.5 s the latch gets 1,500,000,000 ns.
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if (timeUnit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, timeUnit);
                timeUnit = nanoseconds;
            }
            ListenableFuture listenableFuture = inputFuture;
            if (listenableFuture != null) {
                long nanoTime = System.nanoTime();
                listenableFuture.get(timeout, timeUnit);
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime2 = System.nanoTime();
            // A latch that does not open within the remaining budget means run() has not finished,
            // which is reported as TimeoutException.
            if (completedLatch.await(timeout, timeUnit)) {
                timeout -= Math.max(0L, System.nanoTime() - nanoTime2);
                ListenableFuture listenableFuture2 = delegateFuture;
                if (listenableFuture2 != null) {
                    listenableFuture2.get(timeout, timeUnit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        // The inner wait does not deduct its own time, so this final call reuses the budget left
        // after the latch.
        return delegate.get(timeout, timeUnit);
    }
}
