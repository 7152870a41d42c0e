package app.memory;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Pairs a digest with its pool state. The pool reaches that state through getVerifier.
 */
public final class DigestHasher implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier digestState;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
        this.digestState = StateVerifier.newInstance();
    }

    @Override
    public final StateVerifier getVerifier() {
        return digestState;
    }
}
