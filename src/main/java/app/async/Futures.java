/*
 * Static helpers for ListenableFuture, most of which check or copy their arguments and then hand
 * off to the camera library's futures utilities. Callbacks are linked to completers with
 * cancellation flowing back to the source future. Blocking reads ignore interrupts until a result
 * or failure arrives and then restore the thread's interrupt flag. chain registers a ChainedFuture
 * as a listener of its input so it runs on the given executor when the input finishes.
 */
package app.async;

import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.concurrent.DispatchRunnable;
import app.concurrent.ExecutorHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures
{
    /**
     * A kind-0 mapper, which returns its input unchanged.
     */
    public static final WorkSpecMapper WORK_SPEC_MAPPER = new WorkSpecMapper(0);

    public static ListenableFuture immediateFuture(Object value)
    {
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(value);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture future)
    {
        // Fails fast with NullPointerException on a null future.
        future.getClass();

        // A finished future is returned as is; a pending one is wrapped in a new adapter future
        // driven by a kind-0 MultiAdapter.
        return future.isDone()? future  :  CallbackToFutureAdapter.getFuture(new MultiAdapter(future, 0));
    }

    public static void addCallback(ListenableFuture future, CallbackToFutureAdapter.Completer callback)
    {
        // This public entry point always propagates cancellation, and the cancellation listener
        // runs on the direct executor.
        addCallbackInternal(true, future, callback, ExecutorHelpers.directExecutor());
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException
    {
        // Records whether any interrupt arrived while waiting, so it can be restored once the loop
        // ends.
        boolean interrupted = false;

        while(true)
        {
            Object result;
            try
            {
                result = future.get();
            }
            catch(InterruptedException e)
            {
                // The interrupt is swallowed and get() is retried, so this method only returns or
                // throws once the future completes.
                interrupted = true;
                continue;
            }
            catch(Throwable e)
            {
                // The interrupt flag is restored before a failure escapes as well, so callers
                // still see it either way.
                if(interrupted)
                    Thread.currentThread().interrupt();

                throw e;
            }

            if(interrupted)
                Thread.currentThread().interrupt();

            return result;
        }
    }

    public static void addCallbackInternal(
            boolean propagateCancellation,
            ListenableFuture future,
            CallbackToFutureAdapter.Completer callback,
            Executor executor)
    {

        future.getClass();
        callback.getClass();
        executor.getClass();

        // Delivers the outcome to the completer on the given executor.
        androidx.camera.core.impl.utils.futures.Futures.propagate(future, callback);
        // When the completer is cancelled, a kind-2 DispatchRunnable over the source future runs
        // on the cancelling thread.
        if(propagateCancellation)  callback.addCancellationListener(new DispatchRunnable(future, 2), ExecutorHelpers.directExecutor());
    }

    public static ListenableFuture successfulAsList(List inputFutures)
    {
        // The input list is copied, so later changes by the caller are not seen.
        return androidx.camera.core.impl.utils.futures.Futures.successfulAsList(new ArrayList<>(inputFutures));
    }

    public static ListenableFuture allAsList(List inputFutures)
    {
        // Like successfulAsList, works on a copy of the caller's list.
        return androidx.camera.core.impl.utils.futures.Futures.allAsList(new ArrayList<>(inputFutures));
    }

    // Returns result of given future throwing exception if the future had not completed yet
    public static Object getDone(Future future) throws ExecutionException
    {
        // Throws IllegalStateException naming the future when it is still pending, so the
        // following get never blocks.
        Preconditions.checkState(future.isDone(), "Future was expected to be done, " + future);

        return getUninterruptibly(future);
    }

    public static ChainedFuture chain(ListenableFuture input, AsyncFunction function, Executor executor)
    {
        ChainedFuture output = new ChainedFuture(function, input);
        // The output future is itself the Runnable listener: when input finishes, it runs on the
        // given executor to apply function.
        input.addListener(output, executor);
        return output;
    }
}
