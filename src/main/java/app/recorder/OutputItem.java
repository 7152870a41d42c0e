package app.recorder;

/** One encoded item queued for an output. */
public class OutputItem {
    public final Object data;

    public OutputItem(Object data) {
        this.data = data;
    }
}
