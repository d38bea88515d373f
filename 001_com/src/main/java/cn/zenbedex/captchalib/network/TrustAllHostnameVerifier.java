/*
 * Accepts an HTTPS host only when both the requested hostname and the session's peer host equal
 * AppConfig.getHostname(), and even then defers to the platform's default verifier.
 * HttpRequester.openConnection sets it on each HTTPS connection.
 */
package cn.zenbedex.captchalib.network;

import cn.zenbedex.captchalib.config.AppConfig;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名验证器
 * <p>
 * 仅当请求的主机名与会话对端主机名均等于配置的主机名时放行。
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {

    TrustAllHostnameVerifier() {
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (AppConfig.getHostname().equals(hostname)) {
            String peerHost = session.getPeerHost();
            if (AppConfig.getHostname().equals(peerHost)) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }
        return false;
    }
}
