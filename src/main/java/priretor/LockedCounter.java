/*
 * Bundles a ReentrantLock with an int count starting at zero; the class never takes the lock
 * itself.
 */
package priretor;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public final ReentrantLock lock;
    public int count;

    public LockedCounter() {
        this.lock = new ReentrantLock();
        this.count = 0;
    }
}
