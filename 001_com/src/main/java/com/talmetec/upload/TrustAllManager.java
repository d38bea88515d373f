/*
 * Implements X509TrustManager with check methods that throw nothing for any chain and a
 * getAcceptedIssuers that returns null; SslUtils holds one instance of it.
 */
package com.talmetec.upload;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** 信任所有的证书（X509TrustManager） */
public final class TrustAllManager implements X509TrustManager {

	TrustAllManager() {
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] x509Certificates,
			String s) {
	}
	
	@Override
	public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
	
}
