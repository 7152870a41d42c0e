package app.async;

/**
 * The function chain applies to an input future's value: CameraX's AsyncFunction over plain
 * objects, so implementations can be passed to CameraX's Futures.transformAsync as well.
 */
public interface AsyncFunction extends androidx.camera.core.impl.utils.futures.AsyncFunction<Object, Object> {
}
