package app.async;

import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import app.concurrent.DispatchRunnable;
import app.concurrent.ThreadExecutor;
import app.concurrent.Executors2;
import app.core.ProductRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures
{
    public static final WorkSpecMapper WORK_SPEC_MAPPER = new WorkSpecMapper(0);

    public static CompletedFuture immediateFuture(Object value)
    {
        // Every null value shares the single CompletedFuture.NULL instance.
        return (value == null) ? CompletedFuture.NULL : new CompletedFuture(value, 0);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture future)
    {
        // Fails fast with NullPointerException on a null future.
        future.getClass();

        // A future that is already done is returned unchanged. Only a pending future is wrapped.
        return future.isDone()? future  :  com.bumptech.glide.d_2.m(new MultiAdapter(future, 0));
    }

    public static void addCallback(ListenableFuture future, androidx.concurrent.futures.j_2 callback)
    {
        addCallbackInternal(true, future, callback, Executors2.directExecutor());
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException
    {
        boolean interrupted = false;

        // An interrupt does not abort the wait; get() is retried. The interrupt flag is restored
        // before returning or throwing, so the caller still sees it.
        while(true)
        {
            Object result;
            try
            {
                result = future.get();
            }
            catch(InterruptedException e)
            {
                interrupted = true;
                continue;
            }
            catch(Throwable e)
            {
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
            androidx.concurrent.futures.j_2 callback,
            ThreadExecutor executor)
    {

        future.getClass();
        callback.getClass();
        executor.getClass();

        ProductRequest request = new ProductRequest(callback);

        // TaskRunnable kind 0 delivers the outcome to the request on the given executor.
        future.addListener(new TaskRunnable(future, request, 0), executor);
        // Only with propagateCancellation is a DispatchRunnable kind 2 on the future registered
        // with the callback.
        if(propagateCancellation)  callback.a(new DispatchRunnable(future, 2), Executors2.directExecutor());
    }

    public static AdCache successfulAsList(List inputFutures)
    {
        // The input list is copied, so later changes by the caller are not seen. The boolean is
        // the only difference from allAsList.
        return new AdCache(new ArrayList<>(inputFutures),
                false, Executors2.directExecutor());
    }

    public static AdCache allAsList(List inputFutures)
    {
        return new AdCache(new ArrayList<>(inputFutures),
                true, Executors2.directExecutor());
    }

    // Returns result of given future throwing exception if the future had not completed yet
    public static Object getDone(Future future) throws ExecutionException
    {
        // Throws instead of blocking when the future is not finished, so the get below returns at
        // once.
        Preconditions.checkState(future.isDone(), "Future was expected to be done, " + future);

        return getUninterruptibly(future);
    }

    public static ChainedFuture chain(ListenableFuture input, FullAdsCloseWrapper function, Executor executor)
    {
        ChainedFuture output = new ChainedFuture(function, input);
        // The output future is itself the listener. It runs on executor when input completes.
        input.addListener(output, executor);
        return output;
    }
}
