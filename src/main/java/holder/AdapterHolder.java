package holder;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import ssl.AppTrustManager;

/**
 * The app's TLS context, its trust manager and socket factory, built once and shared.
 */
public final class AdapterHolder {
    private static volatile AdapterHolder instance;

    public SSLContext sslContext;
    public AppTrustManager trustManager = new AppTrustManager();
    public SSLSocketFactory socketFactory;

    public static AdapterHolder getInstance() {
        if (instance == null) {
            synchronized (AdapterHolder.class) {
                if (instance == null) {
                    instance = new AdapterHolder();
                }
            }
        }
        return instance;
    }
}
