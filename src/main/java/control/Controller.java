package control;

/**
 * What TaskRunnable's kind 2 stops.
 */
public interface Controller {
    void stop();
}
