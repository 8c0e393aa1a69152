package bridge;

/**
 * Receives the detail screen's log lines and messages.
 */
public interface MessageListener {
    void postLog(String s);

    void postMessage(String s);
}
