package app.event;

/** One event delivered to a session callback. */
public class SessionEvent {
    public final Object value;

    public SessionEvent(Object value) {
        this.value = value;
    }
}
