package app.dialogs;

import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.SessionState;
import kotlin.jvm.functions.Function2;
import runtime.NullChecks;

public final class FfmpegCallback implements FFmpegSessionCompleteCallback {

    public final int mode;
    public final String outputPath;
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
                Function2 callback = this.callback;
                NullChecks.checkParameter(callback, "$callBack");
                // Both modes log the state, the return code and the failure trace. A null trace
                // prints as the text null, straight after the period.
                SessionState state = session.getState();
                String message = String.format("FFmpeg process exited with state %s and rc %s.%s", state, session.getReturnCode(), session.getFailStackTrace());
                Log.d("Danarf", message);
                String path = this.outputPath;
                // With no output path, the callback is never told the result.
                if (path != null) {
                    // The session state must be non-null here. Any state other than COMPLETED
                    // reports FALSE with the same path.
                    if (state.equals(SessionState.COMPLETED)) {
                        callback.invoke(Boolean.TRUE, path);
                    } else {
                        callback.invoke(Boolean.FALSE, path);
                    }
                }
                return;

            // Same as mode 0, but it also prints the output path after reporting.
            default:
                Function2 callback1 = this.callback;
                NullChecks.checkParameter(callback1, "$callBack");
                SessionState state1 = session.getState();
                String message1 = String.format("FFmpeg process exited with state %s and rc %s.%s", state1, session.getReturnCode(), session.getFailStackTrace());
                Log.d("Danarf", message1);
                String path1 = this.outputPath;
                if (path1 != null) {
                    if (state1.equals(SessionState.COMPLETED)) {
                        callback1.invoke(Boolean.TRUE, path1);
                    } else {
                        callback1.invoke(Boolean.FALSE, path1);
                    }
                    String s = "Dana BaseFragment.addWaterMarkOnVideo ".concat(path1);
                    System.out.println(s);
                }
        }
    }
}
