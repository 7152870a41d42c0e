/*
 * Lets one object act, through whichever interface method is called, as a future resolver, a
 * synchronized critical section or a listener-set event, using the same source, target and delay
 * fields. attachCompleter treats source as a future and target as a scheduled executor and arms a
 * timeout while the future is still pending. execute passes an Uploader, a TransportContext and
 * the delay to UploaderCalls. invoke branches on kind to deliver an event to the listener it
 * receives.
 */
package app.async;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.util.concurrent.ListenableFuture;

import app.concurrent.TaskDispatcher;
import app.concurrent.ExecutorHelpers;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DeferredCallback implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, p_2.a_2, SynchronizationGuard.CriticalSection,
        ListenerSet.Event
{
    /**
     * Only invoke reads kind: 1 selects the a_2.r call, and any other value selects the
     * rendered-first-frame callback.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final long delayMillis;

    public DeferredCallback(Object source, Object target, long delayMillis, int kind)
    {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer)
    {
        ListenableFuture future = (ListenableFuture) source;
        // The future is linked to the completer first, so the completer receives the future's own
        // outcome whether or not a timeout is armed below.
        Futures.addCallback(future, completer);

        // A future that is already done needs no timer, so nothing is scheduled and no executor is
        // touched.
        if(!future.isDone())
        {
            ScheduledFuture<?> scheduledFuture = ((ScheduledExecutorService)target)
                    .schedule(new TimeoutCallable(completer, future, delayMillis), delayMillis, TimeUnit.MILLISECONDS);

            // When the future finishes, a kind-1 TaskDispatcher built over the scheduled timer
            // runs directly on the completing thread.
            future.addListener(new TaskDispatcher(scheduledFuture, 1), ExecutorHelpers.directExecutor());
        }

        // The returned string becomes the debug tag that CallbackToFutureAdapter attaches to the
        // future it creates.
        return  "TimeoutFuture[" + future + "]";
    }

    @Override
    public Object execute()
    {
        // source must be an Uploader and target a TransportContext, or the casts throw
        // ClassCastException.
        return UploaderCalls.recordNextCallTime((Uploader) source, (TransportContext) target, delayMillis);
    }

    @Override
    public void invoke(Object listener_)
    {
        switch(kind)
        {
            case 1:
            {com.applovin.exoplayer2.a.a_2.r((com.applovin.exoplayer2.a.b_2.a_2) source, target, delayMillis, (com.applovin.exoplayer2.a.b_2) listener_);} break;
            default:
            {((AnalyticsListener) listener_).onRenderedFirstFrame((AnalyticsListener.EventTime) source, target, delayMillis);} break;
        }
    }

}
