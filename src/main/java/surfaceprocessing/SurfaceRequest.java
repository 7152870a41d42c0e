// a surface request: c adds a cancellation listener, d says no surface will be provided.
package surfaceprocessing;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size a;
    public final cameraconfig.BoundCamera b;
    public boolean willNotProvide;
    private final List<Runnable> cancellationListeners = new ArrayList<>();
    private final List<Executor> cancellationExecutors = new ArrayList<>();

    public SurfaceRequest(Size resolution, cameraconfig.BoundCamera camera) {
        this.a = resolution;
        this.b = camera;
    }

    public synchronized void c(Executor executor, Runnable listener) {
        cancellationExecutors.add(executor);
        cancellationListeners.add(listener);
        if (willNotProvide) {
            executor.execute(listener);
        }
    }

    /** Marks the request as never getting a surface and runs its cancellation listeners once. */
    public synchronized boolean d() {
        if (willNotProvide) {
            return false;
        }
        willNotProvide = true;
        for (int i = 0; i < cancellationListeners.size(); i++) {
            cancellationExecutors.get(i).execute(cancellationListeners.get(i));
        }
        return true;
    }
}
