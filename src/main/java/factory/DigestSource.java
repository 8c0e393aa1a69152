package factory;

/**
 * A pooled object whose flags app.media3.ProxyRequest marks when it leaves and re-enters the pool.
 */
public interface DigestSource {
    Flags getFlags();

    final class Flags {
        public boolean inUse;
    }
}
