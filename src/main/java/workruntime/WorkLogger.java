package workruntime;

import androidx.work.Logger;

/** WorkManager's Logger: d() is Logger.get(), c() debug, b() error. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger d() { return INSTANCE; }

    public void c(String tag, String message) { Logger.get().debug(tag, message); }

    public void b(String tag, String message) { Logger.get().error(tag, message); }

    public void b(String tag, String message, Throwable t) { Logger.get().error(tag, message, t); }
}
