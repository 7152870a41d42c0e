/*
 * Connects the record screen's camera. When run, it takes the camera provider from a future and
 * points the lazily built preview at the binding's preview view. It then binds that preview and a
 * second use case to the fragment's view lifecycle with the front camera selector. The fragment
 * holds all shared state: the cameraProvider field, the two lazy use cases, the binding and the
 * selector. This runnable writes cameraProvider before reading it back. Binding failures are
 * printed and swallowed, while other failures propagate unchanged.
 */
package app.callbacks;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.tools.prompter.fragments.RecordFragment;

import java.util.concurrent.Future;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import databinding.RecordBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class DeferredRunnable implements Runnable {
    /**
     * Picks the branch in run. For case 0, first is the record fragment and second is the provider
     * future.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public DeferredRunnable(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            switch (caseIndex) {
                case 0: {
                    RecordFragment host = (RecordFragment) first;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Future providerFuture = (ListenableFuture) second;
                    Intrinsics.checkNotNullParameter(providerFuture, "$processCameraProvider");
                    // get() blocks until the future completes. An ExecutionException or
                    // InterruptedException it throws leaves run through the outer catch.
                    Object provider = providerFuture.get();
                    Intrinsics.checkNotNullExpressionValue(provider, "get(...)");
                    // Stored on the fragment first, because the steps below read the provider back
                    // from that field.
                    host.cameraProvider = (ProcessCameraProvider) provider;
                    Lazy previewLazy = host.idleState;
                    Preview preview = (Preview) previewLazy.getValue();
                    RecordBinding binding = host.binding;
                    Preview.SurfaceProvider surfaceProvider = null;
                    // If the view binding is already cleared, the preview gets a null surface
                    // provider instead of failing.
                    PreviewView previewView = binding != null ? (PreviewView) binding.previewView : null;
                    if (previewView != null) {
                        surfaceProvider = previewView.getSurfaceProvider();
                    }
                    preview.setSurfaceProvider(surfaceProvider);
                    ProcessCameraProvider cameraProvider = host.cameraProvider;
                    if (cameraProvider == null) {
                        // Reading the field while it is unset throws Kotlin's
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                        throw null;
                    }
                    // Releases use cases bound by any earlier run before binding again.
                    cameraProvider.unbindAll();
                    try {
                        ProcessCameraProvider cameraProvider2 = host.cameraProvider;
                        if (cameraProvider2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                            throw null;
                        }
                        LifecycleOwner viewLifecycleOwner = host.getViewLifecycleOwner();
                        CameraSelector cameraSelector = host.frontCameraSelector;
                        Preview boundPreview = (Preview) previewLazy.getValue();
                        // The second use case comes from the fragment's timerState lazy. A value
                        // that is not a CameraX UseCase fails the cast inside the try, and that
                        // failure is only printed.
                        Object videoCapture = host.timerState.getValue();
                        Intrinsics.checkNotNullExpressionValue(videoCapture, "getValue(...)");
                        // Passes the same lazily created instance that received setSurfaceProvider
                        // above, so that call must come first.
                        cameraProvider2.bindToLifecycle(viewLifecycleOwner, cameraSelector, boundPreview, (UseCase) videoCapture);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                default: {
                    // Only case 0 is ever built (RecordCoroutine).
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any failure outside the binding try, such as one from get() or a null check, leaves
            // run here as the same exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through without a
        // checked-exception declaration.
        throw (T) thrown;
    }
}
