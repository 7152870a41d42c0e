package impl;

/** Told the outcome of an asynchronous result. */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
