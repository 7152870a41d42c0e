package app.recording;

import android.util.Log;

/** One video encoder set up for a recording. */
public class VideoEncoderSession {
    public boolean configured;
    public boolean failed;

    public void handleConfigureFailure() {
        configured = false;
        failed = true;
        Log.w("VideoEncoderSession", "Configure failed; the session is released");
    }
}
