package app.memory;

import java.security.MessageDigest;

import pooling.PoolableObject;
import pooling.StateTracker;

/**
 * Pairs a digest with its pool state. The pool reaches that state through getState.
 */
public final class DigestHasher implements PoolableObject {
    public final MessageDigest messageDigest;
    public final StateTracker digestState;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
        this.digestState = new StateTracker();
    }

    @Override
    public final StateTracker getState() {
        return digestState;
    }
}
