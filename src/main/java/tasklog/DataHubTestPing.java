// a delayed task of a ComponentHolder (kind 11: the DataHub test ping, logged).
package tasklog;

import android.util.Log;

public final class DataHubTestPing implements Runnable {
    public final Object target;
    public final int kind;

    public DataHubTestPing(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DataHubHandler", "Test DataHubHandler ran for " + target + " (" + kind + ")");
    }
}
