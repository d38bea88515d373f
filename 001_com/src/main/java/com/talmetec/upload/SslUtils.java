/*
 * Helpers for HTTPS uploads: readStream turns a reply stream into text, and getSocketFactory gives
 * the socket factory that HttpClient2.postHttps installs. The SSLContext and the factory are
 * static and created on first use, then reused by later calls.
 */
package com.talmetec.upload;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 初始化SSL
 * 
 */
public final class SslUtils {
	
	private static SSLContext sslContext = null;
	private static SSLSocketFactory socketFactory;
	private static TrustManager[] trustManagers;
	private static TrustManager trustAllManager = new TrustAllManager();
	
	/**
	 * 将InputStream转换成字符串
	 * @param is 输入流
	 * @return 转换后的字符串
	 */
	public static String readStream(InputStream is) {
		// Lines are appended with no separators, so line breaks are lost; any read error returns
		// null, and the reader is closed only when reading succeeds.
		BufferedReader br = null;
		StringBuffer sb = null;
		try {
			br = new BufferedReader(new InputStreamReader(is));
			sb = new StringBuffer();
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			return sb.toString();
		} catch (Throwable t) {
			return null;
		}
	}

	/**
     * 配置SSL上下文
     * @return 配置结果
     */
    public static SSLSocketFactory getSocketFactory() {
		try {
			if (trustManagers != null) { // trustManagers始终为null，因此使用系统默认的证书校验
				trustManagers = new TrustManager[] { trustAllManager };
			}
			// The TLS context is created once but init runs again on every call, while the factory
			// stays the one taken on the first successful call.
			if (sslContext == null) {
				sslContext = SSLContext.getInstance("TLS");
			}
			sslContext.init(null, trustManagers, null);
			if (socketFactory == null) {
				socketFactory = sslContext.getSocketFactory();
			}
		} catch (Throwable e) {}
		// All errors are swallowed, so the result is null if the first setup failed.
		return socketFactory;
	}
}
