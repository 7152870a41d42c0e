package app.camera;

/** Told when a surface request's transformation info changes. */
public interface ResultListener {
    void dispatchCallbacks(TargetSet targetSet);
}
