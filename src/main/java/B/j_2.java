// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// future helpers (androidx.camera.core.impl.utils.futures.Futures); i = transformAsync.
package B;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class j_2 {
    private j_2() {
    }

    public static d_2 i(ListenableFuture input, AsyncFunction function, Executor executor) {
        return new d_2(Futures.transformAsync(input, function, executor));
    }

    /** Passes the future's outcome (value, failure or cancellation) on to the completer. */
    public static void f(ListenableFuture future, androidx.concurrent.futures.j_2 completer) {
        Futures.propagate(future, completer.completer);
    }
}
