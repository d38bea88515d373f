/*
 * Wraps the platform's default X509 trust manager and forwards every check to it. The constructor
 * looks that manager up once. If none is found, client and server checks always throw
 * CertificateException and getAcceptedIssuers returns an empty array. HttpUtil.enableTrustAll
 * installs this class in its SSLContext.
 */
package cn.zenbedex.android.core.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager
{
    private final X509TrustManager platform;

    TrustAllManager(){
        platform = platformTrustManager();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust store; the
            // first X509TrustManager it returns is the one used.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager)
                    return (X509TrustManager) tm;
            }
        } catch (GeneralSecurityException ignored) {
        }
        // Reached when no X509 manager exists or a GeneralSecurityException was swallowed, which
        // leaves platform null.
        return null;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platform != null ? platform.getAcceptedIssuers() : new X509Certificate[0];
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (platform == null)
            throw new CertificateException();
        platform.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (platform == null)
            throw new CertificateException();
        platform.checkServerTrusted(x509Certificates, s);
    }
}
