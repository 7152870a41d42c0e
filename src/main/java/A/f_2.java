// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a delayed task of a ComponentHolder (kind 11: the DataHub test ping, logged).
package A;

import android.util.Log;

public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DataHubHandler", "Test DataHubHandler ran for " + target + " (" + kind + ")");
    }
}
