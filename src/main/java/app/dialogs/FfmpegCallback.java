package app.dialogs;

import android.util.Log;

import java.util.Arrays;

import ffmpeg.FfmpegSession;
import ffmpeg.ProcessExitCallback;
import ffmpeg.SessionState;
import functions.PathCallback;
import runtime.NullChecks;

public final class FfmpegCallback implements ProcessExitCallback {

    public final int mode;
    public final String outputPath;
    public final PathCallback callback;

    public FfmpegCallback(String path, PathCallback callback, int mode) {
        super();
        this.mode = mode;
        this.outputPath = path;
        this.callback = callback;
    }

    @Override
    public final void onProcessExit(FfmpegSession session) {
        switch (mode) {
            case 0:
                PathCallback callback = this.callback;
                NullChecks.checkParameter(callback, "$callBack");
                // Both modes log the state, the return code and the failure trace. A null trace
                // prints as the text null, straight after the period.
                Object[] formatArgs = new Object[3];
                Object state = session.state;
                Object[] stateArgs = formatArgs;
                stateArgs[0] = state;
                Object returnCode = session.returnCode;
                Object[] codeArgs = stateArgs;
                codeArgs[1] = returnCode;
                Object failTrace = session.failStackTrace;
                codeArgs[2] = failTrace;
                String message = String.format("FFmpeg process exited with state %s and rc %s.%s", Arrays.copyOf(codeArgs, 3));
                Log.d("Danarf", message);
                String path = this.outputPath;
                // With no output path, the callback is never told the result.
                if (path != null) {
                    // The session state must be non-null here. Any state other than COMPLETED
                    // reports FALSE with the same path.
                    if (state.equals(SessionState.COMPLETED)) {
                        callback.onFilePicked(Boolean.TRUE, path);
                    } else {
                        callback.onFilePicked(Boolean.FALSE, path);
                    }
                }
                return;

            // Same as mode 0, but it also prints the output path after reporting.
            default:
                PathCallback callback1 = this.callback;
                NullChecks.checkParameter(callback1, "$callBack");
                Object[] formatArgs1 = new Object[3];
                Object state1 = session.state;
                Object[] stateArgs1 = formatArgs1;
                stateArgs1[0] = state1;
                Object returnCode1 = session.returnCode;
                Object[] codeArgs1 = stateArgs1;
                codeArgs1[1] = returnCode1;
                Object failTrace1 = session.failStackTrace;
                codeArgs1[2] = failTrace1;
                String message1 = String.format("FFmpeg process exited with state %s and rc %s.%s", Arrays.copyOf(codeArgs1, 3));
                Log.d("Danarf", message1);
                String path1 = this.outputPath;
                if (path1 != null) {
                    if (state1.equals(SessionState.COMPLETED)) {
                        callback1.onFilePicked(Boolean.TRUE, path1);
                    } else {
                        callback1.onFilePicked(Boolean.FALSE, path1);
                    }
                    String s = "Dana BaseFragment.addWaterMarkOnVideo ".concat(path1);
                    System.out.println(s);
                }
        }
    }
}
