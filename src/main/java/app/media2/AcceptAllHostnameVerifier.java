/*
 * Verifies HTTPS host names by rejecting a null host name or null session, and otherwise returning
 * the platform default verifier's verdict for the same pair.
 */
package app.media2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    public final int variant;

    public AcceptAllHostnameVerifier(final int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // 使用系统默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
