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

/**
 * Runnable with two jobs chosen by caseIndex. first and second are cast per case, so callers must
 * pass matching types.
 */
public final class DeferredRunnable implements Runnable {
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
                // Case 0 expects a RecordFragment as first and the camera provider future as
                // second.
                case 0: {
                    RecordFragment host = (RecordFragment) first;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Future processCameraProvider = (ListenableFuture) second;
                    Intrinsics.checkNotNullParameter(processCameraProvider, "$processCameraProvider");
                    // get() blocks until the future completes. It may throw checked exceptions,
                    // which the outer catch rethrows unchanged.
                    Object obj = processCameraProvider.get();
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    host.cameraProvider = (ProcessCameraProvider) obj;
                    Lazy currentRecording = host.idleState;
                    Preview uiState = (Preview) currentRecording.getValue();
                    RecordBinding binding = host.binding;
                    Preview.SurfaceProvider surfaceProvider = null;
                    PreviewView previewView = binding != null ? (PreviewView) binding.previewView : null;
                    if (previewView != null) {
                        surfaceProvider = previewView.getSurfaceProvider();
                    }
                    // Without a binding, the surface provider passed here is null.
                    uiState.setSurfaceProvider(surfaceProvider);
                    ProcessCameraProvider cameraProvider = host.cameraProvider;
                    if (cameraProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                        throw null;
                    }
                    cameraProvider.unbindAll();
                    // A failure while binding to the view lifecycle is printed and swallowed.
                    // cameraProvider stays assigned.
                    try {
                        ProcessCameraProvider cameraProvider2 = host.cameraProvider;
                        if (cameraProvider2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                            throw null;
                        }
                        LifecycleOwner viewLifecycleOwner = host.getViewLifecycleOwner();
                        CameraSelector cameraSelector = host.frontCameraSelector;
                        Preview preview = (Preview) currentRecording.getValue();
                        Object timerState = host.timerState.getValue();
                        Intrinsics.checkNotNullExpressionValue(timerState, "getValue(...)");
                        // Passes the same lazily created instance that received D(surfaceProvider)
                        // above, so that call must come first.
                        cameraProvider2.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, (UseCase) timerState);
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
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable object propagates as-is.
        throw (T) thrown;
    }
}
