package impl;

/** One value held by an observable (null is a valid value). */
public final class ObservedValue {
    public final Object value;

    public ObservedValue(Object value) {
        this.value = value;
    }
}
