package pools;

/** A pooled object: getReleaseState() tells whether it is back in its pool. */
public interface Poolable {
    ReleaseState getReleaseState();
}
