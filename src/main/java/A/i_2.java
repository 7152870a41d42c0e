// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a main-thread executor posting through the Handler a ComponentHolder keeps in second.
package A;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class i_2 implements Executor {
    public final app.ads.ComponentHolder holder;

    public i_2(app.ads.ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.second).post(command);
    }
}
