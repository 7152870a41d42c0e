/*
 * Releases a SurfaceTexture and its Surface when accepted; the accepted value itself is ignored.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class TextureReleaseCallback implements Consumer {
    public final Object owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseCallback(Object processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = processor;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        Object processor = this.owner;
        // Calling getClass() throws NullPointerException if owner is null, before anything is
        // released.
        processor.getClass();
        SurfaceTexture surfaceTexture = this.texture;
        // The frame listener is cleared first so that no frame callback can reach a released
        // texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The processor's count of open surfaces and its own release are internal to CameraX's
        // DefaultSurfaceProcessor.
    }
}
