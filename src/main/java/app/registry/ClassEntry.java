package app.registry;

import app.listener.Listener;

/**
 * Pairs a type with the listener returned for that type and its subtypes.
 */
public final class ClassEntry {
    public final Class type;
    public final Listener listener;

    public ClassEntry(Class type, Listener listener) {
        this.type = type;
        this.listener = listener;
    }
}
