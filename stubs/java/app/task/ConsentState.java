package app.task;

/**
 * Stand-in for the User Messaging Platform's (not served) consent-info request state: whether an
 * update is still loading, written under lock by the update's success and failure listeners.
 */
public final class ConsentState {
    public final Object lock = new Object();
    public boolean loading;
}
