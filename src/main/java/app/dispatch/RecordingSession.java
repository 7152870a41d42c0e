package app.dispatch;

import app.session.SessionConfig;

/** The active recording and its settings. */
public class RecordingSession {
    public SessionConfig config;
    public boolean finished;

    /** Ends the active recording. */
    public void finishRecording() {
        finished = true;
        config = null;
    }
}
