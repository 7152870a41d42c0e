package app.session;

import app.event.SessionEvent;

/** Receives session events. */
public interface SessionCallback {
    void onEvent(SessionEvent event);
}
