/*
 * Requests the process camera provider for the fragment's attached context and registers a
 * DeferredRunnable, built with kind 0 and the provider future, to run on the main thread when that
 * future completes. The body has no suspension points, so a single invokeSuspend call does all the
 * work.
 */
package app.callbacks;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.tools.prompter.fragments.RecordFragment;

public final class RecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RecordFragment fragment;

    public RecordCoroutine(RecordFragment recordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same fragment and the given continuation.
        return new RecordCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit, since nothing here suspends.
        RecordCoroutine coroutine = (RecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        RecordFragment recordFragment = this.fragment;
        Context context = recordFragment.attachedContext;
        // With no attached context nothing is requested and the coroutine ends quietly.
        if (context != null) {
            // Obtain the camera provider, initializing it on first use, then hand it to the fragment.
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(context);
            providerFuture.addListener(new DeferredRunnable(recordFragment, providerFuture, 0), ContextCompat.getMainExecutor(context));
        }
        return Unit.INSTANCE;
    }
}
