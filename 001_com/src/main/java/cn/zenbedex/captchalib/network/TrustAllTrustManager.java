/*
 * Trust manager for HttpRequester's TLS context. Server chains are checked by the platform's
 * default X509 trust manager, which is looked up again on each check. Client chains are not
 * checked, and no issuers are advertised.
 */
package cn.zenbedex.captchalib.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 证书信任策略
 * <p>
 * 服务端证书交由系统默认的信任管理器校验。
 */
public final class TrustAllTrustManager implements X509TrustManager {

    TrustAllTrustManager() {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returning an empty array advertises no acceptable issuers to the peer.
        return new X509Certificate[0];
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A CertificateException from the default manager, or a failure to obtain it, aborts the
        // handshake; sendRequest then reports it as error -1.
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    /** 获取系统默认的 X509 信任管理器 */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // Initialising with a null KeyStore selects the system's default trust store, and the
            // first X509TrustManager found is used. GeneralSecurityException is wrapped so that
            // only CertificateException leaves the method, as checkServerTrusted's signature
            // requires.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
