package impl;

/** State of one use case in a session: attached to the camera and/or active. */
public final class UseCaseEntry {
    public boolean attached;
    public boolean active;

    public UseCaseEntry(boolean attached, boolean active) {
        this.attached = attached;
        this.active = active;
    }
}
