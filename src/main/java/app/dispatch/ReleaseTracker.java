package app.dispatch;

/** Releases its resource once a release was requested and nothing uses it any more. */
public class ReleaseTracker {
    public boolean releaseRequested;
    public int useCount;
    public boolean released;
    public Runnable onRelease;

    public void checkRelease() {
        if (releaseRequested && useCount == 0 && !released) {
            released = true;
            if (onRelease != null) {
                onRelease.run();
            }
        }
    }
}
