/*
 * Wraps a kind code and up to four untyped objects so that one deferred call can be queued and
 * later replayed by run(), which switches on the kind. Kinds 3, 5, 6 and 7 forward the objects to
 * an ExoPlayer media-source listener or a camera2 capture callback. Kinds 0, 1, 2 and 4 do
 * nothing. Any other kind writes a bundled image to a PNG and starts an asynchronous FFmpeg job
 * that overlays it on a video. Each object must have the type its kind casts it to, or run()
 * throws ClassCastException.
 */
package app.dispatch;

import com.tools.prompter.R;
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

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function2;

import com.arthenica.ffmpegkit.FFmpegKit;

import app.dialogs.FfmpegCallback;

import kotlin.io.CloseableKt;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 7 pick fixed branches in run(); any other value takes the watermark branch.
     */
    public final int kind;
    /**
     * The meaning depends on the kind: a dispatcher for kind 3, a capture callback for kinds 5 to
     * 7, and unused by the watermark branch.
     */
    public final Object owner;
    /**
     * For the watermark branch, arg1 is a Context, arg2 the input video path and arg3 the
     * Function2 handed on to FfmpegCallback.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(Object owner, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Stays null unless the PNG is written successfully, in which case it holds the PNG's
        // path.
        String imagePath = null;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 4:
                // CameraX's GL renderer set-up, TextureViewImpl's surface release, CameraX's
                // capture-session release and datatransport's scheduling are run by those
                // libraries themselves; their state is internal to them.
                return;
            case 3:
                ((MediaSourceEventListener) arg1).onDownstreamFormatChanged(((MediaSourceEventListener.EventDispatcher) owner).windowIndex, (MediaSource.MediaPeriodId) arg2, (MediaLoadData) arg3);
                return;
            case 5:
                ((CameraCaptureSession.CaptureCallback) owner).onCaptureCompleted((CameraCaptureSession) arg1, (CaptureRequest) arg2, (TotalCaptureResult) arg3);
                return;
            case 6:
                ((CameraCaptureSession.CaptureCallback) owner).onCaptureProgressed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureResult) arg3);
                return;
            case 7:
                ((CameraCaptureSession.CaptureCallback) owner).onCaptureFailed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureFailure) arg3);
                return;
            default:
                Context context = (Context) arg1;
                String videoFilePath = (String) arg2;
                Function2 pathCallback = (Function2) arg3;
                // Writes the drawable to a temporary PNG so it can be used as the overlay input.
                try {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.watermark);
                    // Only a BitmapDrawable exposes a Bitmap directly, so any other drawable type
                    // leaves imagePath null.
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        File imageFile = File.createTempFile("temp_image", ".png", context.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } catch (Throwable th) {
                            // Closes the stream with the failure attached, then rethrows it.
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        // On success the stream is closed with no cause before the path is read.
                        CloseableKt.closeFinally(fileOutputStream, null);
                        imagePath = imageFile.getAbsolutePath();
                    }
                } catch (Exception e) {
                    // A failure is only printed, and the FFmpeg command below still runs.
                    e.printStackTrace();
                }
                String outputPath = watermarkOutputPath(context);
                // The overlay expression puts the image in the bottom-right corner, 8 pixels in
                // from each edge. For example, a 200x100 image on a 1920x1080 video lands at
                // x=1712, y=972. The call returns at once, and the log and statistics listeners
                // discard their events.
                FFmpegKit.executeAsync("-i " + quoteArgument(videoFilePath) + " -i " + quoteArgument(imagePath) + " -filter_complex '[0:v][1:v]overlay=W-w-8:H-h-8' " + quoteArgument(outputPath), new FfmpegCallback(outputPath, pathCallback, 1), log -> { }, statistics -> { });
                return;
        }
    }

    /**
     * Where the watermarked copy is written: a new file in the app's cache, which the app's
     * FileProvider shares.
     */
    private static String watermarkOutputPath(Context context) {
        // The name uses the current time in milliseconds, so two calls in the same millisecond get
        // the same path.
        return new File(context.getCacheDir(), "watermark_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /**
     * Wraps the value in single quotes, or in double quotes if it contains a single quote. For
     * example, /c/it's.mp4 becomes "/c/it's.mp4", and a null value becomes 'null'.
     */
    private static String quoteArgument(String value) {
        String text = String.valueOf(value);
        if (text.indexOf('\'') < 0) {
            return "'" + text + "'";
        }
        return "\"" + text + "\"";
    }
}
