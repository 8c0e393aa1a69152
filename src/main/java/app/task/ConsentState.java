package app.task;

/**
 * The state of a consent-info request: whether an update is still loading, written under lock by the
 * update's success and failure listeners.
 */
public final class ConsentState {
    public final Object lock = new Object();
    public boolean loading;
}
