/*
 * Gives each new pooled holder its own SHA-256 MessageDigest, since a MessageDigest keeps state
 * between update calls and cannot serve two users at once.
 */
package strategy;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import priretor.DigestHolder;

/**
 * Kind 14: the factory of the pool MultiHolder(21) borrows its SHA-256 digests from.
 */
public final class MultiStrategy implements FactoryPools.Factory<DigestHolder> {
    public final int kind;

    public MultiStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public DigestHolder create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
