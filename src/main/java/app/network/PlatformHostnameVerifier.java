/*
 * Single shared hostname verifier that looks up the platform default on every call, so it follows
 * any later setDefaultHostnameVerifier change.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts a host only when the platform's default HttpsURLConnection verifier accepts it.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    @Override
    public final boolean verify(String host, SSLSession session) {
        // The default is fetched on each call rather than once at construction.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
