/*
 * Sends debug and error messages to WorkManager's Logger. Every call fetches Logger.get() at call
 * time instead of caching it, and one shared INSTANCE serves all callers.
 */
package workruntime;

import androidx.work.Logger;

/** WorkManager's Logger: get() is Logger.get(). */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() { return INSTANCE; }

    public void debug(String tag, String message) { Logger.get().debug(tag, message); }

    public void error(String tag, String message) { Logger.get().error(tag, message); }

    public void error(String tag, String message, Throwable t) { Logger.get().error(tag, message, t); }
}
