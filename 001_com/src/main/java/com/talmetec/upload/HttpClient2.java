/*
 * Sends one POST with a text body and returns the reply body, over plain HTTP with post or over
 * HTTPS with postHttps and the socket factory from SslUtils. Both use 20-second connect and read
 * timeouts and always set the "spv" header. They add the "reqt" and "reqv" headers only when reqv
 * is "1". On failure post returns an empty string and postHttps returns null.
 */
package com.talmetec.upload;

import android.text.TextUtils;

import com.talmetec.util.AppLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

@NBSInstrumented
public final class HttpClient2 {

	/**
	 * POST提交数据
	 *
	 * @param url 服务端请求地址
	 * @param p 提交的数据
	 * @param spv spv请求头的值
	 * @return 响应数据
	 */
	public static String post(String url, String p, String spv,
			String reqt, String reqv) {
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			String response = "";
			URL urlObj = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(urlObj.openConnection());
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod("POST");			

			// reqt and reqv are sent only for request version "1", matching
			// DataSender.prepareRequestData, which encrypts only for that version.
			conn.setRequestProperty("spv", spv);
			if ("1".equals(reqv)) {
				conn.setRequestProperty("reqt", reqt);
				conn.setRequestProperty("reqv", reqv);
			}
			// PrintWriter writes the body in the platform default charset, while postHttps encodes
			// it explicitly as UTF-8.
			PrintWriter out = new PrintWriter(conn.getOutputStream());
			out.print(p);
			out.flush();
			out.close();

			// Calls getResponseCode up to twice; 200 returns the body read as UTF-8, 413 returns
			// the text "413", and any other code returns "".
			if (200 == conn
					.getResponseCode()) {
				is = conn.getInputStream();
				byte[] buffer = new byte[1024];
				baos = new ByteArrayOutputStream();
				int readLength = 0;
				while (-1 != (readLength = is.read(buffer))) {
					baos.write(buffer, 0, readLength);
				}
				baos.flush();
				response = baos.toString("utf-8");
			} else if (413
					== conn.getResponseCode()) {
				response = "413";
			}
			return response;
		} catch (Throwable e) {
			AppLogger.error(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable e) {
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (Throwable e) {
				}
			}
		}
		// Reached only after an exception, so callers cannot tell a thrown error from a non-200
		// status other than 413.
		return "";
	}

	/**
     * Post提交数据到服务器端.<br/> 
     * @param url 服务器地址 
     * @param p 参数
     * @param spv spv请求头的值
     * @return Response
     */
    public static String postHttps(String url, String p, String spv,
			String reqt, String reqv) {
    	HttpsURLConnection conn = null;
    	InputStream is = null;
    	OutputStream out = null;
        try {				
        	conn = (HttpsURLConnection) NBSInstrumentation.openConnection(new URL(url).openConnection());
        	conn.setSSLSocketFactory(SslUtils.getSocketFactory());
			conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestProperty("spv", spv);
            if ("1".equals(reqv)) {
				conn.setRequestProperty("reqt", reqt);
				conn.setRequestProperty("reqv", reqv);
			}
            // The body is written after connect(); an empty or null p sends a POST with no body.
            conn.connect();
            if (!TextUtils.isEmpty(p)) {
                out = conn.getOutputStream();
                out.write(p.getBytes("UTF-8"));
            }
            if (conn.getResponseCode() == 200) {
            	is = conn.getInputStream();
                // readStream joins lines without separators, so line breaks in the reply are
                // dropped.
                return SslUtils.readStream(is);
            }
        } catch (Throwable e) {
        	AppLogger.error(e);
        } finally {
        	if (null != conn) {
        		conn.disconnect();
        	}
            if (null != out) {
				try {
					out.close();
				} catch (Throwable e) {}
			}
        }
        // Returned for non-200 codes and after exceptions, including a 413 status.
        return null;
    }
}
