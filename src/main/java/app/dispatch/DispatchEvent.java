package app.dispatch;

/** One event handed to a holder's callback. */
public class DispatchEvent {
    public final Object value;

    public DispatchEvent(Object value) {
        this.value = value;
    }
}
