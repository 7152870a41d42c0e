package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class TextureReleaseCallback implements Consumer {
    public final SurfaceProcessor owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseCallback(SurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = processor;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceProcessor processor = this.owner;
        processor.getClass();
        SurfaceTexture surfaceTexture = this.texture;
        // Drops the frame listener before release so no frame callback reaches a released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The count must drop before releaseIfDone checks it.
        processor.outputSurfaceCount--;
        processor.releaseIfDone();
    }
}
