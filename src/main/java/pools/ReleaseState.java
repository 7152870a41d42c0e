package pools;

/** The release state of a pooled object: released while it is back in its pool. */
public class ReleaseState {
    public volatile boolean released;
}
