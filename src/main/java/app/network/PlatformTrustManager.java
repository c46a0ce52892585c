/*
 * X509 trust manager that forwards client checks, server checks and the accepted-issuer list to
 * the platform's default trust manager, found once when an instance is built. The overriding
 * methods declare no checked exception, so a failed check is passed up through the generic rethrow
 * helper as the delegate's own CertificateException. Building an instance fails with
 * IllegalStateException when no default manager can be found.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is delegated to the platform's default X509 trust manager. A chain passes only if
 * the system trust store accepts it.
 */
public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Resolved once per instance. Construction throws IllegalStateException if the platform has no
     * X509 trust manager.
     */
    private final X509TrustManager delegate = defaultTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        // Client chains are checked by the platform trust manager
        try {
            delegate.checkClientTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            // The overridden signature drops the checked exception, so it is rethrown unchanged.
            // That keeps the original CertificateException type for the TLS layer.
            throw rethrow(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        // Server chains are checked by the platform trust manager
        try {
            delegate.checkServerTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            // Same rethrow path as the client check, so a rejected server chain reaches the TLS
            // layer as a CertificateException.
            throw rethrow(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns the delegate's array as it comes, so the issuers are those of the system trust
        // store.
        return delegate.getAcceptedIssuers();
    }

    /**
     * Asks the factory of the default algorithm for its managers; a GeneralSecurityException from
     * getInstance or init becomes an IllegalStateException with the cause kept.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned.
            for (TrustManager manager : factory.getTrustManagers()) {
                // Managers of other kinds in the array are skipped.
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offered no X509 manager at all.
        throw new IllegalStateException("No default X509TrustManager");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause. The return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
