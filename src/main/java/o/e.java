package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Camera2 request-complete listener (short name used by merged classes): c completes its future. */
public class e {
    public CallbackToFutureAdapter.Completer c;

    public void onRequestComplete() {
        if (c != null) {
            c.set(null);
        }
    }
}
