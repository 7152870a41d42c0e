/*
 * Holds one listener, fixed at construction, through which surfaces are passed on.
 */
package app.dispatch;

import android.view.Surface;

/** Hands surfaces to its listener. */
public class SurfaceProvider {
    public interface Listener {
        void onSurface(Surface surface);
    }

    public final Listener listener;

    public SurfaceProvider(Listener listener) {
        this.listener = listener;
    }
}
