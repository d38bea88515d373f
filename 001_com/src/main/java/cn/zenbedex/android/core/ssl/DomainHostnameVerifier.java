/*
 * Accepts a TLS host only when three checks pass. The requested hostname must end with one of two
 * decoded suffixes, the session's peer host must end with one of two more, and the platform
 * default verifier must also accept it. HttpUtil uses this class for verification kind 2.
 */
package cn.zenbedex.android.core.ssl;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 只允许主机名与对端主机都以指定后缀结尾的连接
 */
public final class DomainHostnameVerifier implements HostnameVerifier
{
    DomainHostnameVerifier()
    {
    }

    @Override
    public final boolean verify(String hostName, SSLSession session) {
        // A null or empty hostname is rejected before any suffix is checked.
        if (TextUtils.isEmpty(hostName) || !(hostName.endsWith(HttpUtil.decodeString("", 12))
                || hostName.endsWith(HttpUtil.decodeString("", 98)))) {
            return false;
        }

        String peerHost = session.getPeerHost();
        // A null peer host fails here, and because of short-circuiting the default verifier runs
        // only after both suffix checks pass.
        return peerHost != null && (peerHost.endsWith(HttpUtil.decodeString("", 103))
                || peerHost.endsWith(HttpUtil.decodeString("", 16)))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
    }
}
