// result of linking an output edge: a failure is logged.
package surfaceprocessing;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.Logger;

public final class LinkOutputCallback implements FutureCallback<Object> {
    public final Object owner;
    public final int kind;
    public final Object output;
    public final boolean flag;

    public LinkOutputCallback(Object owner, int kind, Object output, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.output = output;
        this.flag = flag;
    }

    /**
     * A successful link needs no follow-up here.
     */
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        // The throwable goes to Logger with the message so its stack trace is kept. The failure is
        // neither rethrown nor retried by this callback.
        Logger.e("SurfaceProcessorNode", "Failed to link the output edge.", t);
    }
}
