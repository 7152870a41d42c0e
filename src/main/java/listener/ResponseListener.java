package listener;

/**
 * Result of one engine server request, tagged with the request's type code: the response body, or
 * a failure message.
 */
public interface ResponseListener {
    void onResponseObtained(int type, Object response);

    void onResponseFailed(int type, String error);
}
