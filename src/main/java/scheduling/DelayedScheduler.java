package scheduling;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import app.async.TaskRunnable;
import model.WorkItem;

/** Hands work to a scheduler once its delay has passed (WorkManager DelayedWorkTracker). */
public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public final Delegate delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedScheduler(Scheduler scheduler) {
        this.delegate = items -> {
            WorkSpec[] specs = new WorkSpec[items.length];
            for (int i = 0; i < items.length; i++) {
                specs[i] = items[i].spec;
            }
            scheduler.schedule(specs);
        };
    }

    /** Schedules item with the delegate after delayMillis. */
    public void schedule(WorkItem item, long delayMillis) {
        handler.postDelayed(new TaskRunnable(item, this, 21), delayMillis);
    }

    /** The scheduler work is handed to. */
    public interface Delegate {
        void schedule(WorkItem... items);
    }
}
