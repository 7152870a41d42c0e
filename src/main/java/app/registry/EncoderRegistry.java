package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

/**
 * Entries are checked in insertion order, so the first matching entry wins.
 */
public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    // Every kind starts with an empty entry list.
    public EncoderRegistry(int kind) {
    }

    /**
     * Returns the encoder of the first entry whose type is the given class or a supertype of it,
     * or null when none matches.
     */
    public final synchronized Encoder getEncoder(Class clazz) {
        int size = this.entries.size();
        int i = 0;
        while (i < size) {
            ClassEntry entry = (ClassEntry) entries.get(i);
            i += 1;
            if (entry.type.isAssignableFrom(clazz)) {
                return entry.encoder;
            }
        }
        return null;
    }
}
