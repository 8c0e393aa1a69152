package app.request;

/**
 * A request that a Dispatcher carries out (TaskRunnable kind 12).
 */
public interface Request {
}
