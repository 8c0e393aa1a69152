package app.trace;

import java.util.Set;

/**
 * One throwable to render, with the set of throwables already rendered in the same trace.
 */
public final class ThrowableNode {
    public final Throwable throwable;
    public final Set<Throwable> seen;

    public ThrowableNode(Throwable throwable, Set<Throwable> seen) {
        this.throwable = throwable;
        this.seen = seen;
    }
}
