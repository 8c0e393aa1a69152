package priretor;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Pairs a MessageDigest with a StateVerifier that is created fresh for each holder.
 */
public final class DigestHolder implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier state;

    public DigestHolder(MessageDigest digest) {
        this.state = StateVerifier.newInstance();
        this.messageDigest = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.state;
    }

}
