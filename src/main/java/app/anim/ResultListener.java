package app.anim;

/** Receives the value or the error of an animation load task. */
public interface ResultListener {
    void onResult(Object result);
}
