package app.registry;

import com.bumptech.glide.load.Encoder;

/**
 * Pairs a type with the listener returned for that type and its subtypes.
 */
public final class ClassEntry {
    public final Class type;
    public final Encoder listener;

    public ClassEntry(Class type, Encoder listener) {
        this.type = type;
        this.listener = listener;
    }
}
