package app.network;

/** Answer of an engine server request: the response, or the error. */
public interface ResponseListener {
    void onResponse(int type, Object response);

    void onError(int type, String error);
}
