package app.async;

/**
 * Success/failure callback of a future: CameraX's FutureCallback over plain objects, so
 * implementations can be passed to CameraX's Futures.addCallback as well.
 */
public interface FutureCallback extends androidx.camera.core.impl.utils.futures.FutureCallback<Object> {
}
