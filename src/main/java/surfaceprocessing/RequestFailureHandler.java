// on failure, the surface request is told no surface will come.
package surfaceprocessing;

import androidx.core.util.Consumer;

public final class RequestFailureHandler implements Consumer<Throwable> {
    public final SurfaceRequest request;
    public final int kind;

    public RequestFailureHandler(SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        request.willNotProvideSurface();
    }
}
