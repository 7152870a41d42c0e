package trackers;

/** A constraint tracker's current state as its observers read it (WorkManager ConstraintTracker). */
public class StateTracker {
    public volatile Object state;
}
