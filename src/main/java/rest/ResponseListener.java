package rest;

/**
 * Result of the engine's in-app (billing page) config request: the response body, or a failure
 * message, tagged with the request type.
 */
public interface ResponseListener {
    void onInAppOk(int type, Object response);

    void onInAppFailed(int type, String error);
}
