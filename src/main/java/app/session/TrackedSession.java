package app.session;

/** A session whose listeners are tracked. */
public interface TrackedSession {
}
