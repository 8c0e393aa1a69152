package app.task;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the reference that TaskRunnable kind 0 hands to a new EventSender (kind 16).
 */
public final class ReferenceHolder {
    public final AtomicReference ref = new AtomicReference();
}
