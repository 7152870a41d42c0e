package app.support;

/** Holds the callback an encoder reports to. */
public class AppHandler {
    public Object callback;

    public AppHandler(Object callback) {
        this.callback = callback;
    }
}
