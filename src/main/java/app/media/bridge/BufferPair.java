package app.media.bridge;

/**
 * Plain holder for an input and an output stream configuration (a CameraX internal type). Both
 * fields start null and can be reassigned.
 */
public final class BufferPair {
    public Object input;
    public Object output;
}
