package capture;

/** A request about to be sent. */
public class CaptureEvent {
    public final Object request;

    public CaptureEvent(Object request) {
        this.request = request;
    }
}
