/*
 * Completion handler for an FFmpegKit session. It logs the outcome and reports success or failure,
 * together with the output path, to a two-argument callback. Mode 0 and every other mode report in
 * the same way. The non-zero modes also print the output path to standard output.
 */
package app.dialogs;

import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.SessionState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FfmpegCallback implements FFmpegSessionCompleteCallback {

    public final int mode;
    public final String outputPath;
    /**
     * Called with a Boolean and the output path, for example (TRUE, "/x/out.mp4") after a
     * completed session.
     */
    public final Function2 callback;

    public FfmpegCallback(String path, Function2 callback, int mode) {
        super();
        this.mode = mode;
        this.outputPath = path;
        this.callback = callback;
    }

    @Override
    public final void apply(FFmpegSession session) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                SessionState state = session.getState();
                // The three values are inserted with %s. If the session has no failure trace, the
                // last one prints as "null".
                String message = String.format("FFmpeg process exited with state %s and rc %s.%s", state, session.getReturnCode(), session.getFailStackTrace());
                Log.d("Danarf", message);
                // A null output path means the callback is never called, whatever state the
                // session ended in.
                if (outputPath != null) {
                    // Only COMPLETED counts as success. Any other final state, such as FAILED,
                    // passes FALSE with the same path.
                    if (state.equals(SessionState.COMPLETED)) {
                        callback.invoke(Boolean.TRUE, outputPath);
                    } else {
                        callback.invoke(Boolean.FALSE, outputPath);
                    }
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                SessionState state1 = session.getState();
                String message1 = String.format("FFmpeg process exited with state %s and rc %s.%s", state1, session.getReturnCode(), session.getFailStackTrace());
                Log.d("Danarf", message1);
                if (outputPath != null) {
                    if (state1.equals(SessionState.COMPLETED)) {
                        callback.invoke(Boolean.TRUE, outputPath);
                    } else {
                        callback.invoke(Boolean.FALSE, outputPath);
                    }
                    // This extra print happens only in the non-zero modes and only when a path is
                    // present.
                    String s = "Dana BaseFragment.addWaterMarkOnVideo ".concat(outputPath);
                    System.out.println(s);
                }
        }
    }
}
