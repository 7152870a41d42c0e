package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A surface provided later: completer completes the future the surface is waited on with. */
public class SettableSurface {
    public CallbackToFutureAdapter.Completer completer;

    public void setSurface(Object surface) {
        if (completer != null) {
            completer.set(surface);
        }
    }
}
