/*
 * Holds one process-wide atomic counter, starting at 1, for ids.
 */
package app.media2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ID计数器，从1开始
 */
public abstract class IdGenerator {
    public static final AtomicInteger nextId = new AtomicInteger(1);
}
