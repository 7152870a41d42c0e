/*
 * Looks up a WorkSpec by id in WorkManager's database. getInstance wraps the process's
 * WorkManagerImpl, and getSpec goes through its work database's spec DAO on every call.
 */
package workruntime;

import android.content.Context;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

/** WorkManagerImpl's database, as the constraint-tracking worker reads it. */
public final class WorkRuntime {
    private final WorkManagerImpl impl;

    private WorkRuntime(WorkManagerImpl impl) {
        this.impl = impl;
    }

    public static WorkRuntime getInstance(Context context) {
        return new WorkRuntime(WorkManagerImpl.getInstance(context));
    }

    public Database getWorkDatabase() {
        return new Database();
    }

    public final class Database {
        /**
         * Returns itself, so specDao().getSpec(id) chains the way a DAO call would.
         */
        public Database specDao() {
            return this;
        }

        public WorkSpec getSpec(String id) {
            return impl.getWorkDatabase().workSpecDao().getWorkSpec(id);
        }
    }
}
