package internal;

import callbacks.CaptureCallbackSet;

/**
 * Camera control of a session: its capture callbacks and the id of the latest session-config
 * update.
 */
public class CameraControlHandler {
    public final CaptureCallbackSet callbackSet = new CaptureCallbackSet();
    private long sessionUpdateId;

    /** Marks a new session-config update and returns its id. */
    public long sessionUpdateId() {
        return ++sessionUpdateId;
    }

    /** The id of the latest update. */
    public long currentSessionUpdateId() {
        return sessionUpdateId;
    }
}
