package app.callbacks;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.m_2;

import camera.CameraX;
import content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import executors.CameraExecutors;
import executors.DirectExecutor;
import kotlin.jvm.functions.Function2;
import futures.ChainingFuture;
import app.async.Futures;
import kotlin.Unit;
import provider.CameraProviderFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import transform.AsyncFunctionAdapter;
import video.CameraProviderResolver;

import com.tools.prompter.fragments.RecordFragment;

/**
 * Coroutine body that obtains the camera provider and hands it to the fragment on the main thread.
 */
public final class RecordCoroutine extends SuspendLambda implements Function2 {

    public final RecordFragment fragment;

    public RecordCoroutine(RecordFragment recordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it to the end; the result is always Unit.
        RecordCoroutine coroutine = (RecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.A(obj);
        RecordFragment recordFragment = this.fragment;
        Context context = recordFragment.context;
        // With no context nothing happens and no provider is requested.
        if (context != null) {
            // Obtain the camera provider, initializing it on first use, then hand it to the fragment.
            ProcessCameraProvider provider = ProcessCameraProvider.f;
            m_2 initializeFuture;
            // The initialize future is created once under the provider lock and reused by every
            // later call.
            synchronized (provider.a) {
                initializeFuture = provider.b;
                if (initializeFuture == null) {
                    CameraX cameraX = new CameraX(context);
                    initializeFuture = com.bumptech.glide.d_2.m(new CameraProviderResolver(provider, cameraX, 2));
                    provider.b = initializeFuture;
                }
            }
            CameraProviderFunction providerFunction = new CameraProviderFunction(context, 1);
            DirectExecutor directExecutor = CameraExecutors.directExecutor();
            ChainingFuture providerFuture = Futures.transform(initializeFuture, new AsyncFunctionAdapter(providerFunction, 1), directExecutor);
            // The listener runs on the main executor, so the fragment receives the provider on the
            // UI thread.
            providerFuture.addListener(new DeferredRunnable(recordFragment, providerFuture, 0), ContextCompat.getMainExecutor(context));
        }
        return Unit.INSTANCE;
    }
}
