package app.supplier;

/** Supplies a value on demand. */
public interface ValueSupplier {
    Object get();
}
