package coroutine;

/**
 * Holds the application that app.media.DownloadTaskHolder.createInstance reads.
 */
public final class EmptyCoroutineContext {
    public Object context;
}
