package cameraconfig;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Camera2 request-complete listener: c completes its future. */
public class RequestCompleteListener {
    public CallbackToFutureAdapter.Completer c;

    public void onRequestComplete() {
        if (c != null) {
            c.set(null);
        }
    }
}
