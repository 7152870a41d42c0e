package app.async;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.lang.reflect.Field;

/**
 * The Uploader's critical section that records when a transport context may next be called:
 * now (the uploader's clock) plus delayMillis, in the uploader's event store. The uploader does
 * not expose its store and clock, so they are read by reflection.
 */
public final class UploaderCalls {
    private UploaderCalls() {
    }

    public static Object recordNextCallTime(Uploader uploader, TransportContext context, long delayMillis) {
        try {
            EventStore eventStore = (EventStore) read(uploader, "eventStore");
            Clock clock = (Clock) read(uploader, "clock");
            eventStore.recordNextCallTime(context, clock.getTime() + delayMillis);
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("Uploader", "Could not record the next call time", e);
        }
        return null;
    }

    private static Object read(Uploader uploader, String name) throws ReflectiveOperationException {
        Field field = Uploader.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(uploader);
    }

    /** Clears the uploader's client health metrics once they have been sent. */
    public static Object resetClientMetrics(Uploader uploader) {
        try {
            ((ClientHealthMetricsStore) read(uploader, "clientHealthMetricsStore")).resetClientMetrics();
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("Uploader", "Could not reset the client metrics", e);
        }
        return null;
    }

    /** Schedules an upload for every active transport context (WorkInitializer's critical section). */
    public static Object scheduleContexts(WorkInitializer initializer) {
        initializer.ensureContextsScheduled();
        return null;
    }
}
