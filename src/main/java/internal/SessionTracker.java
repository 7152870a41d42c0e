package internal;

import android.util.Log;

import impl.UseCaseEntry;

import java.util.LinkedHashMap;

import cameraconfig.TrackedUseCase;

/**
 * Tracks the use cases of a camera session (attached / active) and the current target use case.
 */
public class SessionTracker {
    /** Use-case entries by id, in attach order. */
    public static final class State {
        public final LinkedHashMap<String, UseCaseEntry> entries = new LinkedHashMap<>();

        public Boolean isTracked(String id) {
            return entries.containsKey(id);
        }
    }

    public final State state = new State();
    public TrackedUseCase target;
    public Runnable onRefresh;

    public static String idOf(TrackedUseCase useCase) {
        return useCase.name + useCase.hashCode();
    }

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** Re-applies the session after entries changed. */
    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
