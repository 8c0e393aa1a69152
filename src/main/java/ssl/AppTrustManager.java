/*
 * Wraps the platform's default X509 trust manager and forwards each trust check and the
 * accepted-issuer list to it, so any CertificateException it throws reaches the caller unchanged.
 * The delegate is looked up once per instance, when the field is initialised.
 */
package ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the app's TLS context: checks each certificate chain as the platform's default
 * trust manager does.
 */
public final class AppTrustManager implements X509TrustManager {
    private final X509TrustManager platform = platformTrustManager();

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // Only the first X509TrustManager among the factory's managers is used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached when the factory returns no X509TrustManager, so construction fails rather than
        // leaving the delegate null.
        throw new IllegalStateException("No X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
