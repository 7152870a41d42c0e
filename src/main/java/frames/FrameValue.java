package frames;

/** The value of one animation frame. */
public class FrameValue {
    public final Object value;

    public FrameValue(Object value) {
        this.value = value;
    }
}
