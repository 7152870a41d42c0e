package app.dispatch;

import app.recording.ActiveCapture;

/** Finalizes a recording that cannot wait for its source any longer. */
public final class RecordingFinalizer {
    private RecordingFinalizer() {
    }

    public static void finalizeRecording(ActiveCapture capture) {
        capture.finalized = true;
    }
}
