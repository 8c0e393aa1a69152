package priretor;

import java.security.MessageDigest;

import app.digest.DigestSource;
import app.digest.DigestState;

/**
 * Pairs a MessageDigest with a DigestState that is created fresh for each holder.
 */
public final class DigestHolder implements DigestSource {
    public final MessageDigest digest;
    public final DigestState state;

    public DigestHolder(MessageDigest digest) {
        this.state = new DigestState();
        this.digest = digest;
    }

    @Override
    public DigestState getState() {
        return this.state;
    }

}
