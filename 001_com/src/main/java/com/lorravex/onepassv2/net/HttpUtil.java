/*
 * Sends GET and POST requests and returns the response body as a string, or an empty string after
 * logging a failure or a non-200 status. Both doGet and doPost choose an HTTPS or plain HTTP path
 * from the URL scheme. On the HTTPS path they first install a process-wide default SSL socket
 * factory built on SslTrustManager, plus a hostname verifier that delegates to the captured system
 * one, and only then open the connection. When a Network is passed on API 21 or later, the
 * connection is opened through that Network. doGet reads the body through readResponse, while
 * doPost follows a single 302 itself before reading.
 */
package com.lorravex.onepassv2.net;

import android.net.Network;
import android.os.Build;

import com.lorravex.onelogin.util.LogUtils;
import com.lorravex.onelogin.util.NetUtils;
import com.lorravex.onelogin.util.SslTrustManager;
import com.lorravex.onepassv2.config.RequestConfig;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

@NBSInstrumented
public class HttpUtil {
    // System verifier captured before this class replaces the default one
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Returns the body when the server answers 200, otherwise an empty string. The header values
     * are also stored on config before any request is made, so the caller's RequestConfig still
     * holds them afterwards. config is dereferenced before any try block, so a null config throws
     * to the caller instead of returning an empty string. getTimeout is used as both the connect
     * and the read timeout, in milliseconds.
     */
    public static String doGet(String url, String accessToken, String clientId, Network network, String packageName, String sign, RequestConfig config) {
        LogUtils.info("当前请求 " + url + " 开始请求");
        LogUtils.info("设置的超时时间为:" + config.getTimeout());
        config.setClientId(clientId);
        config.setClientType("30100");
        config.setVersion("v1.5");
        config.setAuthorization(accessToken);
        config.setPackageName(packageName);
        config.setPackageSign(sign);
        URL preURL = NetUtils.toUrl(url);
        try {
            // The scheme check ignores case, so "HTTPS" also takes this path. A null preURL throws
            // here and ends in the outer catch, which returns an empty string.
            if ("https".equals(preURL.getProtocol().toLowerCase())) {
                HttpsURLConnection connection = null;
                try {
                    // A new TLS context is built on every call and set as the JVM-wide default
                    // socket factory. It therefore applies to every HttpsURLConnection the process
                    // creates afterwards, not only to this request.
                    SSLContext sslcontext = SSLContext.getInstance("TLS");
                    sslcontext.init(null, new TrustManager[]{new SslTrustManager()}, null);
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
                    // The wrapper only delegates to the verifier captured when the class loaded,
                    // so hostname checks stay those of the system verifier. Because that capture
                    // happens once, repeated calls never wrap one wrapper inside another.
                    HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public final boolean verify(String hostname, SSLSession session) {
                            return DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session);
                        }
                    });
                    // The defaults are installed before this open because an HttpsURLConnection
                    // takes the default factory and verifier when it is created.
                    connection = (HttpsURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                    // With a Network on API 21+, the connection is replaced by one from
                    // Network.openConnection, which sends the request over that network. On older
                    // APIs the connection opened above is kept. With no Network, a new default
                    // connection replaces it.
                    if (network != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            connection = (HttpsURLConnection) network.openConnection(preURL);
                        }
                    } else {
                        connection = (HttpsURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                    }
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(config.getTimeout());
                    connection.setReadTimeout(config.getTimeout());
                    // The values stored on config are sent as request headers; packname and
                    // packsign are set only on this HTTPS path.
                    connection.setRequestProperty("client_id", clientId);
                    connection.setRequestProperty("client_type", "30100");
                    connection.setRequestProperty("version", "v1.5");
                    connection.setRequestProperty("Authorization", accessToken);
                    connection.setRequestProperty("packname", packageName);
                    connection.setRequestProperty("packsign", sign);
                    connection.connect();
                    // readResponse decides between body and empty string; this method only passes
                    // its result on.
                    String response = readResponse(url, connection);
                    return response;
                } catch (Exception e) {
                    LogUtils.error("url:" + url + ", error:" + e.toString());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Reached only when the inner catch has logged an exception.
                return "";
            }
            HttpURLConnection connection2 = null;
            try {
                connection2 = (HttpURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                connection2.setDoInput(true);
                connection2.setDoOutput(false);
                connection2.setRequestMethod("GET");
                // As in the HTTPS branch, the connection is swapped when a Network is given on API
                // 21+, or when none is given at all.
                if (network != null) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        connection2 = (HttpURLConnection) network.openConnection(preURL);
                    }
                } else {
                    connection2 = (HttpURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                }
                connection2.setConnectTimeout(config.getTimeout());
                connection2.setReadTimeout(config.getTimeout());
                // Plain-HTTP requests carry only these four headers.
                connection2.setRequestProperty("client_id", clientId);
                connection2.setRequestProperty("client_type", "30100");
                connection2.setRequestProperty("version", "v1.5");
                connection2.setRequestProperty("Authorization", accessToken);
                connection2.connect();
                String response2 = readResponse(url, connection2);
                return response2;
            } catch (Exception e2) {
                LogUtils.error("url:" + url + ", error:" + e2.toString());
            } finally {
                if (connection2 != null) {
                    connection2.disconnect();
                }
            }
            return "";
        } catch (Exception e3) {
            LogUtils.error("error:" + e3.toString());
            return "";
        }
    }

    /**
     * Reads the whole body in 1024-byte chunks, decoding each chunk as UTF-8 and appending it,
     * then checks the status. Only 200 returns the text, so a 204 or 3xx body is read and then
     * dropped. For a status of 400 or above, getInputStream throws, and the catch also returns an
     * empty string. The caller keeps the connection and disconnects it.
     */
    private static String readResponse(String url, HttpURLConnection connection) {
        byte[] buf = new byte[1024];
        StringBuffer sb = new StringBuffer();
        try {
            InputStream inStream = connection.getInputStream();
            while (true) {
                int size = inStream.read(buf);
                if (size == -1) {
                    break;
                }
                sb.append(new String(buf, 0, size, "UTF-8"));
            }
            inStream.close();
            // The status is read after the body has been consumed, so the full response has
            // already arrived.
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                return sb.toString();
            }
            LogUtils.error("url:" + url + ", responseCode:" + responseCode);
            return "";
        } catch (Exception e) {
            LogUtils.error("url:" + url + ", error:" + e.toString());
            return "";
        }
    }

    /**
     * Posts body as JSON text and returns the body of a 200 response, read by NetUtils.readStream,
     * or else an empty string. timeout serves as both the connect and the read timeout. Unlike
     * doGet, it sets no custom headers and does not touch a RequestConfig.
     */
    public static String doPost(String url, JSONObject body, Network network, int timeout) {
        LogUtils.info("当前请求 " + url + " 开始请求, 超时时间为:" + timeout);
        URL preURL = NetUtils.toUrl(url);
        try {
            if ("https".equals(preURL.getProtocol().toLowerCase())) {
                HttpsURLConnection connection2 = null;
                try {
                    // The same process-wide TLS defaults as in doGet are reinstalled on every
                    // POST.
                    SSLContext sslcontext = SSLContext.getInstance("TLS");
                    sslcontext.init(null, new TrustManager[]{new SslTrustManager()}, null);
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
                    HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public final boolean verify(String hostname, SSLSession session) {
                            return DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session);
                        }
                    });
                    connection2 = (HttpsURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                    if (network != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            connection2 = (HttpsURLConnection) network.openConnection(preURL);
                        }
                    } else {
                        connection2 = (HttpsURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                    }
                    connection2.setConnectTimeout(timeout);
                    connection2.setReadTimeout(timeout);
                    connection2.setDoInput(true);
                    connection2.setDoOutput(true);
                    connection2.setRequestMethod("POST");
                    connection2.setUseCaches(false);
                    // connect is called first, and getOutputStream then writes the request body on
                    // the already open connection.
                    connection2.connect();
                    if (body != null) {
                        OutputStream outputStream = connection2.getOutputStream();
                        // body is typed JSONObject, so a non-null body always takes the
                        // NBSJSONObjectInstrumentation.toString branch. getBytes uses the platform
                        // default charset, which is UTF-8 on Android.
                        outputStream.write((!(body instanceof JSONObject) ? body.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) body)).getBytes());
                        outputStream.flush();
                        outputStream.close();
                    }
                    int code = connection2.getResponseCode();
                    // Only one 302 is followed by hand. The new connection gets the timeouts but
                    // no method or body, so it goes out as a default GET. A second redirect leaves
                    // the code at 302. A missing Location header makes new URL throw, which ends
                    // in the catch. With a Network on API below 21, the 302 is not followed.
                    if (code == 302) {
                        if (network != null) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                String location = connection2.getHeaderField("Location");
                                connection2.disconnect();
                                // The redirect target is opened through the same Network, so the
                                // follow-up request stays on it.
                                connection2 = (HttpsURLConnection) network.openConnection(new URL(location));
                                connection2.setConnectTimeout(timeout);
                                connection2.setReadTimeout(timeout);
                                code = connection2.getResponseCode();
                            }
                        } else {
                            String location = connection2.getHeaderField("Location");
                            connection2.disconnect();
                            connection2 = (HttpsURLConnection) NBSInstrumentation.openConnection(new URL(location).openConnection());
                            connection2.setConnectTimeout(timeout);
                            connection2.setReadTimeout(timeout);
                            code = connection2.getResponseCode();
                        }
                    }
                    // Any other final code, including an unfollowed 302, is logged, and the method
                    // returns an empty string after finally disconnects.
                    if (code == 200) {
                        String ret = NetUtils.readStream(connection2.getInputStream());
                        return ret;
                    }
                    LogUtils.error("url:" + url + ", responseCode:" + code);
                } catch (Exception e) {
                    LogUtils.error("url:" + url + ", error:" + e.toString());
                } finally {
                    if (connection2 != null) {
                        connection2.disconnect();
                    }
                }
                return "";
            }
            // The plain-HTTP path mirrors the HTTPS one, including the single 302 follow, but
            // leaves the TLS defaults alone.
            HttpURLConnection connection3 = null;
            try {
                connection3 = (HttpURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                if (network != null) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        connection3 = (HttpURLConnection) network.openConnection(preURL);
                    }
                } else {
                    connection3 = (HttpURLConnection) NBSInstrumentation.openConnection(preURL.openConnection());
                }
                connection3.setConnectTimeout(timeout);
                connection3.setReadTimeout(timeout);
                connection3.setDoInput(true);
                connection3.setDoOutput(true);
                connection3.setRequestMethod("POST");
                connection3.setUseCaches(false);
                connection3.connect();
                if (body != null) {
                    OutputStream outputStream2 = connection3.getOutputStream();
                    outputStream2.write((!(body instanceof JSONObject) ? body.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) body)).getBytes());
                    outputStream2.flush();
                    outputStream2.close();
                }
                int code2 = connection3.getResponseCode();
                if (code2 == 302) {
                    if (network != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            String location2 = connection3.getHeaderField("Location");
                            connection3.disconnect();
                            connection3 = (HttpURLConnection) network.openConnection(new URL(location2));
                            connection3.setConnectTimeout(timeout);
                            connection3.setReadTimeout(timeout);
                            code2 = connection3.getResponseCode();
                        }
                    } else {
                        String location2 = connection3.getHeaderField("Location");
                        connection3.disconnect();
                        connection3 = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(location2).openConnection());
                        connection3.setConnectTimeout(timeout);
                        connection3.setReadTimeout(timeout);
                        code2 = connection3.getResponseCode();
                    }
                }
                if (code2 == 200) {
                    String ret2 = NetUtils.readStream(connection3.getInputStream());
                    return ret2;
                }
                LogUtils.error("url:" + url + ", responseCode:" + code2);
            } catch (Exception e2) {
                LogUtils.error("url:" + url + ", error:" + e2.toString());
            } finally {
                if (connection3 != null) {
                    connection3.disconnect();
                }
            }
            return "";
        } catch (Exception e3) {
            // Catches errors outside the inner tries, such as a null preURL.
            LogUtils.error("preGateWay error:" + e3.toString());
            return "";
        }
    }
}
