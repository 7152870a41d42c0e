// future helpers (androidx.camera.core.impl.utils.futures.Futures).
package futures;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    /**
     * Once input succeeds, function runs on executor and returns a second future whose outcome
     * becomes the result; a failed or cancelled input skips the function and passes straight
     * through.
     */
    public static ChainedFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return new ChainedFuture(Futures.transformAsync(input, function, executor));
    }

    /** Passes the future's outcome (value, failure or cancellation) on to the completer. */
    public static void propagate(ListenableFuture future, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        Futures.propagate(future, completer);
    }
}
