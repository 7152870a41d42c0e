package app.camera;

/** An observer of camera state; notifyObserver delivers the current state to it. */
public class StateObserver {
    public final Runnable onNotify;

    public StateObserver(Runnable onNotify) {
        this.onNotify = onNotify;
    }

    public void notifyObserver(StateObserver observer) {
        if (observer.onNotify != null) {
            observer.onNotify.run();
        }
    }
}
