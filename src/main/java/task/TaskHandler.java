package task;

/**
 * A provider that builds its value from other providers (app.media3.ProxyRequest).
 */
public interface TaskHandler {
    Object get();
}
