package app.media.bridge;

import app.camera.internal.StreamConfig;

/**
 * Plain holder for an input and an output StreamConfig. Both fields start null and can be
 * reassigned.
 */
public final class BufferPair {
    public StreamConfig input;
    public StreamConfig output;
}
