package pools;

/** Resets an object before it goes back to its pool. */
public interface PoolResetter {
    void reset(Object instance);
}
