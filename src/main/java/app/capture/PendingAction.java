package app.capture;

/** An action queued until its turn. */
public class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public void execute() {
        action.run();
    }
}
