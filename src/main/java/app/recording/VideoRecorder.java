package app.recording;

import android.util.Log;

/** Video recorder state: the recording in progress and the errors that end it. */
public class VideoRecorder {
    /** A recording being made; finalized once it has ended. */
    public static class Recording {
        public boolean finalized;
        public int finalizeError;
    }

    public Recording inProgressRecording;
    public Throwable sourceError;
    public int finalizeError;

    /** Ends the recording in progress with error (0 none); a finalized recording is kept as is. */
    public void finalizeRecording(int error) {
        if (inProgressRecording == null || inProgressRecording.finalized) {
            return;
        }
        inProgressRecording.finalizeError = error;
        inProgressRecording.finalized = true;
        Log.d("Recorder", "Recording finalized with error " + error);
        inProgressRecording = null;
    }
}
