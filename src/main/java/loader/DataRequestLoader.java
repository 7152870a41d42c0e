package loader;

import android.content.Context;

import engine.app.rest.EngineServer;
import engine.app.rest.RequestSender;
import engine.app.rest.request.DataRequest;
import listener.ResponseListener;

/**
 * One engine server request of a given type: its URL (from the configured server), the sender
 * that posts it, and the listener that gets the result.
 */
public class DataRequestLoader {
    public final RequestSender requestSender;
    public final String requestUrl;
    public final int requestType;

    public DataRequestLoader(Context context, ResponseListener listener, int type) {
        this.requestSender = new RequestSender(context, listener);
        this.requestType = type;
        this.requestUrl = EngineServer.urlFor(context, type);
    }

    /** The ad slot / sub-type the server is asked about. */
    public void setType(String type) {
        requestSender.subType = type;
    }

    /** True when a server is configured; otherwise the request is not sent. */
    public boolean canSendRequest() {
        return requestUrl != null;
    }

    /** Sends the request, or reports failure to the listener when no server is configured. */
    public void execute(DataRequest request) {
        requestSender.sendRequest(requestUrl, request, requestType);
    }
}
