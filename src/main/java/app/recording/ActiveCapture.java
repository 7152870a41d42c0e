package app.recording;

/** A recording in progress; finalized at most once. */
public class ActiveCapture {
    public boolean finalized;
}
