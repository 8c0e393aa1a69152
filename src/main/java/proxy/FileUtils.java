package proxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import app.proxy.M3u8Holder;

/**
 * The local proxy server: its port, published by app.media3.ProxyRequest(12) once its socket is
 * open, and its m3u8 holder while it serves m3u8 streams (null while it doesn't run).
 */
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();
    public static int port;
    public static M3u8Holder m3u8Holder;

    private FileUtils() {
    }

    /**
     * A name as it goes into a request header or a proxy address: URL-encoded UTF-8, empty for null.
     */
    public static String encodeName(String name) {
        try {
            return URLEncoder.encode(name == null ? "" : name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * The proxy's address for url: the url and each header as encoded query parameters.
     */
    public static String proxyUrl(String url, Map<?, ?> headers) {
        StringBuilder sb = new StringBuilder("http://127.0.0.1:").append(port).append("/?url=").append(encodeName(url));
        if (headers != null) {
            for (Map.Entry<?, ?> e : headers.entrySet()) {
                sb.append('&').append(encodeName(String.valueOf(e.getKey()))).append('=').append(encodeName(String.valueOf(e.getValue())));
            }
        }
        return sb.toString();
    }
}
