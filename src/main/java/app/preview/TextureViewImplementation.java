/*
 * For each surface request, stores the resolution in the shared transformation and makes a new
 * TextureView the parent's only child. Once its SurfaceTexture is available, sizes the texture's
 * buffers to that resolution and wraps the texture in a Surface that is given to the camera. When
 * the camera stops using it, the Surface is released and then the not-in-use callback runs on the
 * main executor.
 */
package app.preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.SurfaceRequest;

/** Preview through a TextureView: a surface over its SurfaceTexture is given to the camera. */
public class TextureViewImplementation extends PreviewViewImplementation {
    public TextureView textureView;
    public boolean surfaceTextureDetached;
    public AtomicReference nextFrameCompleter = new AtomicReference();

    public TextureViewImplementation(FrameLayout parent, PreviewTransformation transformation) {
        super(parent, transformation);
    }

    @Override
    public void onSurfaceRequested(final SurfaceRequest surfaceRequest, final Object onSurfaceNotInUse) {
        transformation.resolution = surfaceRequest.request.getResolution();
        textureView = new TextureView(parent.getContext());
        parent.removeAllViews();
        parent.addView(textureView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // Without this, the buffers would follow the view's on-screen size; with it, a
                // 1920x1080 request yields 1920x1080 buffers whatever the view's width and height
                // are.
                texture.setDefaultBufferSize(transformation.resolution.getWidth(), transformation.resolution.getHeight());
                final Surface surface = new Surface(texture);
                surfaceRequest.request.provideSurface(surface, ContextCompat.getMainExecutor(parent.getContext()), result -> {
                    surface.release();
                    notifyNotInUse(onSurfaceNotInUse);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                surfaceTextureDetached = true;
                // Returning true tells the TextureView to release the SurfaceTexture itself; the
                // flag records that the texture is gone.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }
}
