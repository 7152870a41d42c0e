package constraints;

/**
 * Observer of a constraint tracker (WorkManager ConstraintController): keeps the last state and
 * tells its listener whenever the state changes.
 */
public abstract class StateObserver {
    public Object currentState;
    public Object listener;

    /** Reports state to listener. */
    public abstract void notifyChanged(Object listener, Object state);
}
