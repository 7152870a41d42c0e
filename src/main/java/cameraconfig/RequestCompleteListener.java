package cameraconfig;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Camera2 request-complete listener: completer completes its future. */
public class RequestCompleteListener {
    public CallbackToFutureAdapter.Completer completer;

    public void onRequestComplete() {
        if (completer != null) {
            completer.set(null);
        }
    }
}
