package network;

import android.content.Context;

import engine.app.rest.EngineServer;
import engine.app.rest.RequestSender;
import listener.ResponseListener;

/**
 * A start-up engine request (master config or cross-promotion banner): the client that posts it,
 * the two endpoint URLs and the request code the response is tagged with.
 */
public class ServiceRequest {
    public final RequestSender client;
    public final String masterUrl;
    public final String crossPromotionUrl;
    public final int requestCode;

    public ServiceRequest(Context context, ResponseListener listener, int requestCode) {
        this.client = new RequestSender(context, listener);
        this.requestCode = requestCode;
        this.masterUrl = EngineServer.urlFor(context, EngineServer.TYPE_MASTER);
        this.crossPromotionUrl = EngineServer.urlFor(context, EngineServer.TYPE_CROSS_PROMOTION);
    }

    /** True when a server is configured. */
    public boolean canRequest() {
        return masterUrl != null;
    }
}
