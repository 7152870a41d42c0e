// a surface request: its resolution and camera, its cancellation listeners.
package surfaceprocessing;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size resolution;
    public final cameraconfig.BoundCamera camera;
    /**
     * Flips to true once and never back. Both methods are synchronized on the request, so each
     * listener runs exactly once, whether it was added before or after the flip.
     */
    public boolean willNotProvide;
    private final List<Runnable> cancellationListeners = new ArrayList<>();
    /**
     * Parallel to cancellationListeners: entry i is the executor for listener i, and add appends
     * to both so their indices stay aligned.
     */
    private final List<Executor> cancellationExecutors = new ArrayList<>();

    public SurfaceRequest(Size resolution, cameraconfig.BoundCamera camera) {
        this.resolution = resolution;
        this.camera = camera;
    }

    public synchronized void addRequestCancellationListener(Executor executor, Runnable listener) {
        cancellationExecutors.add(executor);
        cancellationListeners.add(listener);
        if (willNotProvide) {
            executor.execute(listener);
        }
    }

    /** Marks the request as never getting a surface and runs its cancellation listeners once. */
    public synchronized boolean willNotProvideSurface() {
        if (willNotProvide) {
            // A repeat call runs nothing and returns false, so only the first caller sees true.
            return false;
        }
        willNotProvide = true;
        for (int i = 0; i < cancellationListeners.size(); i++) {
            cancellationExecutors.get(i).execute(cancellationListeners.get(i));
        }
        return true;
    }
}
