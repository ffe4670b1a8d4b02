/*
 * Rejects a null hostname or session and otherwise returns whatever HttpsURLConnection's default
 * hostname verifier decides.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // Delegate to the platform's standard hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
