package app.dispatch;

import androidx.core.util.Consumer;

/** Holds the callback that receives dispatched events. */
public class DispatchHolder {
    public final Consumer<DispatchEvent> callback;

    public DispatchHolder(Consumer<DispatchEvent> callback) {
        this.callback = callback;
    }
}
