// delivers a done future to its callback (success value or failure cause).
package futures;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackTask implements Runnable {
    public final Future future;
    public final FutureCallback callback;
    public final int kind;

    public FutureCallbackTask(Future future, FutureCallback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            // getDone expects a future that has already finished and does not block for a result.
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped so the callback sees the original error, not the
            // wrapper.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
