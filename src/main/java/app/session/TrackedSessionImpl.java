package app.session;

import java.util.LinkedHashSet;
import java.util.Set;

/** A tracked session: its owner's session set and its own listener set. */
public class TrackedSessionImpl implements TrackedSession {
    public TrackedSessionImpl owner = this;
    public final Set sessions = new LinkedHashSet();
    public final Set listeners = new LinkedHashSet();
}
