// a surface processor: executeSafely runs a task on its thread and reports a failure.
package surfaceprocessing;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final List<SurfaceRequest> requests = new ArrayList<>();

    /** Runs task on the processor thread; a thrown error goes to onError. */
    public void executeSafely(Runnable task, Consumer<Throwable> onError) {
        try {
            executor.execute(() -> {
                try {
                    task.run();
                } catch (Throwable error) {
                    onError.accept(error);
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException error) {
            onError.accept(error);
        }
    }

    /** Takes a surface request as input. */
    public void onInputSurface(SurfaceRequest request) {
        synchronized (requests) {
            requests.add(request);
        }
    }

    /** Releases the processor: pending requests get no surface. */
    public void release() {
        synchronized (requests) {
            for (SurfaceRequest request : requests) {
                request.willNotProvideSurface();
            }
            requests.clear();
        }
        executor.shutdown();
    }
}
