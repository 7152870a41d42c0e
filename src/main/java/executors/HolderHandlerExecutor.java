// a main-thread executor posting through the Handler a ComponentHolder keeps in second.
package executors;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HolderHandlerExecutor implements Executor {
    public final app.ads.ComponentHolder holder;

    public HolderHandlerExecutor(app.ads.ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.second).post(command);
    }
}
