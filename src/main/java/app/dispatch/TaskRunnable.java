package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.async.Futures;

import kotlin.jvm.functions.Function2;

import camera.CameraCallbacks;
import camera.PendingSession;
import camera.SessionTracker;

import config.SessionConfig;

import core.SurfaceSession;
import core.TextureListener;

import app.concurrent.Executors2;

import com.arthenica.ffmpegkit.FFmpegKit;

import app.dialogs.FfmpegCallback;

import kotlin.io.CloseableKt;

/**
 * Runs one of several unrelated jobs picked by kind; owner and the three args must hold the types
 * that kind's case casts them to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Parameter names fit kind 3 only; other kinds put different objects in the same slots.
     */
    public TaskRunnable(Object owner, Object mediaSourceEventListener, Object mediaPeriodId, Object mediaLoadData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = mediaSourceEventListener;
        this.arg2 = mediaPeriodId;
        this.arg3 = mediaLoadData;
    }

    @Override
    public final void run() {
        String imagePath = null;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                SurfaceProcessor processor = (SurfaceProcessor) owner;
                SurfaceSession surfaceSession = (SurfaceSession) arg1;
                RenderConfig renderConfig = (RenderConfig) arg2;
                androidx.concurrent.futures.j_2 futureCompleter = (androidx.concurrent.futures.j_2) arg3;
                // Throws NullPointerException at once if the processor is null.
                processor.getClass();
                try {
                    processor.renderer.init(surfaceSession, renderConfig);
                    // Completes the future with null on success; a RuntimeException from init
                    // fails it instead.
                    futureCompleter.b(null);
                } catch (RuntimeException e) {
                    futureCompleter.c(e);
                }
                return;
            case 1:
                DefaultScheduler.b((DefaultScheduler) owner, (TransportContext) arg1, (TransportScheduleCallback) arg2, (EventInternal) arg3);
                return;
            case 2:
                preview.TextureViewHolder textureViewHolder = (preview.TextureViewHolder) owner;
                textureViewHolder.getClass();
                core.AppLog.log("TextureViewImpl", "Safe to release surface.");
                PendingFrame pendingFrame = textureViewHolder.pendingFrame;
                if (pendingFrame != null) {
                    // The pending frame is completed before the surface is released.
                    pendingFrame.complete();
                    textureViewHolder.pendingFrame = null;
                }
                ((Surface) arg1).release();
                // Fields are cleared only if they still hold this call's future and listener, so
                // newer ones set in the meantime are kept.
                if (textureViewHolder.surfaceReleaseFuture == ((ListenableFuture) arg2)) {
                    textureViewHolder.surfaceReleaseFuture = null;
                }
                if (textureViewHolder.textureListener == ((TextureListener) arg3)) {
                    textureViewHolder.textureListener = null;
                    return;
                }
                return;
            case 3:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) owner, (MediaSourceEventListener) arg1, (MediaSource.MediaPeriodId) arg2, (MediaLoadData) arg3);
                return;
            case 4:
                SessionTracker sessionTracker = (SessionTracker) owner;
                // The session leaves the tracker before its release starts.
                sessionTracker.sessions.remove((PendingSession) arg1);
                ListenableFuture releaseFuture = sessionTracker.releaseSession((PendingSession) arg1);
                SessionConfig sessionConfig = (SessionConfig) arg2;
                sessionConfig.close();
                // The callback in arg3 runs on the listener executor once the combined list future
                // of the release and the termination future completes.
                Futures.successfulAsList(Arrays.asList(releaseFuture, Futures.nonCancellationPropagating(sessionConfig.terminationFuture))).addListener((Runnable) arg3, Executors2.listenerExecutor());
                return;
            case 5:
                ((CameraCaptureSession.CaptureCallback) ((CameraCallbacks) owner).callback).onCaptureCompleted((CameraCaptureSession) arg1, (CaptureRequest) arg2, (TotalCaptureResult) arg3);
                return;
            case 6:
                ((CameraCaptureSession.CaptureCallback) ((CameraCallbacks) owner).callback).onCaptureProgressed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureResult) arg3);
                return;
            case 7:
                ((CameraCaptureSession.CaptureCallback) ((CameraCallbacks) owner).callback).onCaptureFailed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureFailure) arg3);
                return;
            default:
                Context context = (Context) arg1;
                String videoFilePath = (String) arg2;
                Function2 pathCallback = (Function2) arg3;
                // Writes the drawable to a temporary PNG so it can be used as the overlay input.
                try {
                    // imagePath stays null if the drawable is not a BitmapDrawable or writing the
                    // file throws.
                    Drawable drawable = resources.ResourceLoader.getDrawable(context, 2131231471);
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        File imageFile = File.createTempFile("temp_image", ".png", context.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        try {
                            // PNG is lossless, so the quality value 100 is ignored.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } catch (Throwable th) {
                            // Closes the stream with the failure attached, then rethrows it.
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                        imagePath = imageFile.getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String outputPath = com.bumptech.glide.c_2.n(context);
                // Puts the image in the bottom-right corner, 8 px from the edges: a 1920x1080
                // video and a 200x100 image give x=1712, y=972.
                FFmpegKit.executeAsync("-i " + quoteArgument(videoFilePath) + " -i " + quoteArgument(imagePath) + " -filter_complex '[0:v][1:v]overlay=W-w-8:H-h-8' " + quoteArgument(outputPath), new FfmpegCallback(outputPath, pathCallback, 1), new com.google.firebase.c_2(12), new com.google.firebase.c_2(13));
                return;
        }
    }

    /**
     * Wraps in single quotes unless the text contains one, then in double quotes: a.mp4 gives
     * 'a.mp4', it's gives "it's". A null value becomes the text null.
     */
    private static String quoteArgument(String value) {
        String text = String.valueOf(value);
        if (text.indexOf('\'') < 0) {
            return "'" + text + "'";
        }
        return "\"" + text + "\"";
    }
}
