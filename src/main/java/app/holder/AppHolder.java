package app.holder;

/**
 * Holds the application that app.multi.MultiDispatcher.createTask reads.
 */
public final class AppHolder {
    public Object application;
}
