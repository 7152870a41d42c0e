package app.dispatch;

/** Re-evaluates the recorder's state when run. */
public class RecorderController {
    public int updates;

    public void update() {
        updates++;
    }
}
