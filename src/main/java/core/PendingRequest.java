package core;

/** A request that waits to be handed to a result sink once it is ready. */
public class PendingRequest {
    public final Object request;

    public PendingRequest(Object request) {
        this.request = request;
    }
}
