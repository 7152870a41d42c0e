package http;

/** A request about to be sent. */
public class RequestSentEvent {
    public final Object request;

    public RequestSentEvent(Object request) {
        this.request = request;
    }
}
