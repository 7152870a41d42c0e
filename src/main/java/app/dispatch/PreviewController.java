/*
 * Starts its own GL thread when constructed and routes GL work through a handler and an executor
 * bound to that thread's looper. Alongside them it keeps the texture manager, a map of output
 * surfaces and a texture counter. When frames arrive, each is latched into the texture.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import app.concurrent.HandlerExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

/** Preview surface processor: a GL thread, its texture and its outputs. */
public class PreviewController implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler glHandler;
    public final HandlerExecutor glExecutor;
    public final TextureManager textureManager = new TextureManager();
    public final Map<SurfaceOutputImpl, Object> surfaceMap = new LinkedHashMap<>();
    public int textureCount;

    /**
     * The thread starts before getLooper is called. getLooper blocks until the looper exists, so
     * the handler and executor always target a running thread.
     */
    public PreviewController() {
        HandlerThread thread = new HandlerThread("GL Thread");
        thread.start();
        glHandler = new Handler(thread.getLooper());
        glExecutor = new HandlerExecutor(glHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // updateTexImage latches the newest frame into the GL texture. Android requires this call
        // on the thread whose GL context owns that texture.
        surfaceTexture.updateTexImage();
    }
}
