package app.registry;

import com.bumptech.glide.load.Encoder;

/**
 * Pairs a type with the encoder returned for that type and its subtypes.
 */
public final class ClassEntry {
    public final Class type;
    public final Encoder encoder;

    public ClassEntry(Class type, Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
