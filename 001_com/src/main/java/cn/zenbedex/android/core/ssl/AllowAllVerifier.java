/*
 * Checks hostnames by delegating to the platform's default HostnameVerifier, so it accepts exactly
 * the hosts that verifier accepts; HttpUtil.enableTrustAll installs it.
 */
package cn.zenbedex.android.core.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllVerifier implements HostnameVerifier
{
    AllowAllVerifier(){}

    @Override
    public final boolean verify(String s, SSLSession sslsession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslsession);
    }
}
