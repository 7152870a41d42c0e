package app.keyframes;

/** One item of an animation: a static value or a changing one. */
public class MediaItemHolder {
    public final Object value;
    public final boolean isStaticValue;

    public MediaItemHolder(Object value, boolean isStaticValue) {
        this.value = value;
        this.isStaticValue = isStaticValue;
    }

    public boolean isStatic() {
        return isStaticValue;
    }
}
