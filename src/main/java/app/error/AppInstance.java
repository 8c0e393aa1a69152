package app.error;

/**
 * The failure of a proxied upstream fetch (ResourceHolder.fetchResponse): wraps what the fetch threw.
 */
public final class AppInstance extends Exception {
    public AppInstance(Throwable cause) {
        super(cause);
    }
}
