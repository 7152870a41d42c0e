package app.registry;

import app.collection.ExtensionMap;
import app.convert.ValueConverter;
import app.descriptor.FieldDescriptor;
import app.descriptor.MessageDescriptor;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class DefaultBindings {
    /**
     * Shared default descriptor holding exactly one field, built once when the class loads.
     */
    public static final MessageDescriptor defaultConfig = new MessageDescriptor(Object.class, Object.class, Object.class, Collections.singletonList(new FieldDescriptor(Object.class, Object.class, Object.class, Collections.emptyList(), new ValueConverter(0), null)), null);
    public final ExtensionMap bindings = new ExtensionMap(0);
    /**
     * Holds null until something stores a value.
     */
    public final AtomicReference pendingRef = new AtomicReference();
}
