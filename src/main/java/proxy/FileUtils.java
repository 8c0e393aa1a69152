package proxy;

/**
 * The local proxy server's port, published by app.media3.ProxyRequest(12) once its socket is open.
 */
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();
    public static int port;

    private FileUtils() {
    }
}
