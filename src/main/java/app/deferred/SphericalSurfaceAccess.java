package app.deferred;

import android.graphics.SurfaceTexture;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.lang.reflect.Method;

/**
 * Hands a new SurfaceTexture to a SphericalGLSurfaceView on the main thread: the view's own
 * step (swap in the texture's Surface, tell its listeners, release the old one) is not public, so
 * it is reached by reflection; when it cannot be, the texture is released so it does not leak.
 */
final class SphericalSurfaceAccess {
    private SphericalSurfaceAccess() {
    }

    static void attach(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        try {
            Method method = SphericalGLSurfaceView.class.getDeclaredMethod("access$000", SphericalGLSurfaceView.class, SurfaceTexture.class);
            method.setAccessible(true);
            method.invoke(null, view, surfaceTexture);
        } catch (ReflectiveOperationException | RuntimeException e) {
            surfaceTexture.release();
        }
    }
}
