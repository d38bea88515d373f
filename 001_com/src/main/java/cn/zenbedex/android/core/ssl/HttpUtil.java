/*
 * Sends HTTP or HTTPS POST requests and returns the response body as one string. postWithParams
 * encodes a parameter map into a query string on the URL and passes it to doRequest. doRequest
 * opens the connection without a proxy, picks TLS handling by a kind code, sets a header and
 * timeouts, lets BoxUtil.getdata see the connection and body, writes the body and reads the reply.
 * A session ID found in a response header is stored in the SessionManager singleton before the
 * body is read. buildUrl assembles the same kind of URL without sending anything.
 */
package cn.zenbedex.android.core.ssl;

import android.text.TextUtils;

import cn.zenbedex.android.core.session.SessionManager;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

@NBSInstrumented
public class HttpUtil {
    /**
     * One instance is shared by all requests; it holds no fields.
     */
    static final HostnameVerifier domainVerifier = new DomainHostnameVerifier();

    // 配置请求属性
    private static void configureConnection(HttpURLConnection conn, String propertyValue) {
        conn.setRequestProperty(HttpUtil.decodeString("", 55), propertyValue);
        // Both the connect and read timeouts are 15000 ms, so a stalled server makes the call
        // throw after about 15 seconds per phase.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        // getOutputStream throws ProtocolException unless doOutput is set first.
        conn.setDoOutput(true);
    }

    // 进行POST请求
    private static String doRequest(URL url, byte[] parameterData, String propertyValue, int hostnameVerifactionKind) throws Exception {
        HttpURLConnection conn = null;

        // Kind: 0 - 不接受证书错误，1 - 使用平台默认的证书与主机名校验，2 -只接受指定的hostname
        if (url.getProtocol().toLowerCase().equals(HttpUtil.decodeString("", 40))) {
            HttpsURLConnection https = (HttpsURLConnection)NBSInstrumentation.openConnectionWithProxy(url.openConnection(Proxy.NO_PROXY));
            conn = https;
            if (hostnameVerifactionKind == 1) {
                // Installs a socket factory whose trust manager forwards to the platform one,
                // together with AllowAllVerifier.
                enableTrustAll(https);
            } else if (hostnameVerifactionKind == 2) {
                https.setHostnameVerifier(domainVerifier);
            }
        } else {
            conn = (HttpURLConnection)NBSInstrumentation.openConnectionWithProxy(url.openConnection(Proxy.NO_PROXY));
        }

        configureConnection(conn, propertyValue);
        // Runs after the header and timeouts are set and before the method is set or any bytes are
        // written.
        BoxUtil.getdata(conn, parameterData);
        // The method must be set before getOutputStream connects, or HttpURLConnection throws.
        conn.setRequestMethod(HttpUtil.decodeString("", 6));
        OutputStream outStream = conn.getOutputStream();
        outStream.write(parameterData);
        outStream.flush();

        // Any status other than 200 returns a decoded prefix followed by the code, for example
        // prefix plus "404", in place of a body. Callers must tell the two apart.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            String status = HttpUtil.decodeString("", 72) + conn.getResponseCode();
            LogUtil.err(status);
            return status;
        }

        // 从响应头中读取会话ID
        try {
            // Errors while scanning headers are swallowed, so a malformed header never stops the
            // body from being read.
            Map<String, List<String>> headerFields = conn.getHeaderFields();
            if (headerFields != null) {
                List<String> headerValues = headerFields.get(HttpUtil.decodeString("", 63));
                if (headerValues != null && headerValues.size() > 0) {
                    int count = headerValues.size();
                    for (int i = 0; i < count; i++) {
                        String headerValue = headerValues.get(i);
                        // Only header values containing the marker are split. Within one value,
                        // the first field with the prefix and a non-empty remainder wins, but
                        // break leaves only the inner loop, so a later matching header value
                        // overwrites the session ID.
                        if (headerValue.contains(HttpUtil.decodeString("", 7))) {
                            for (String field : headerValue.split(HttpUtil.decodeString("", 60))) {
                                // update session
                                if (field.startsWith(HttpUtil.decodeString("", 57))) {
                                    // substring(5) drops the first five characters; for example, a
                                    // twelve-character field leaves a seven-character ID.
                                    String sessionid = field.substring(5, field.length());
                                    if (!TextUtils.isEmpty(sessionid)) {
                                        SessionManager.getInstance().setSessionId(sessionid);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // 读取返回内容，然后将其关闭流即可
        InputStream inStream = conn.getInputStream();
        BufferedReader bf = new BufferedReader(new InputStreamReader(inStream, HttpUtil.decodeString("", 74)));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine strips line terminators, so "a\nb" comes back as "ab".
        while ((line = bf.readLine()) != null) {
            sb.append(line);
        }
        inStream.close();
        outStream.close();

        return sb.toString();
    }

    // 以post方式进行http请求
    public static String postWithParams(String url, Map params, byte[] parameterData, int hostnameVerifactionKind) throws Exception {
        StringBuilder queryBuilder = new StringBuilder();
        // Entries with null values are skipped. Keys and values are cast to String, so other types
        // throw ClassCastException. Only values are URL-encoded.
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            if (entry.getValue() != null) {
                queryBuilder.append((String)entry.getKey());
                queryBuilder.append(HttpUtil.decodeString("", 62));
                queryBuilder.append(URLEncoder.encode((String)entry.getValue(), HttpUtil.decodeString("", 5)));
                queryBuilder.append(HttpUtil.decodeString("", 74));
            }
        }
        // If the map is non-empty but every value is null, the builder is empty and
        // deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        if (!params.isEmpty())
            queryBuilder.deleteCharAt(queryBuilder.length() - 1);

        String v = url + HttpUtil.decodeString("", 120) + queryBuilder.toString();
        URL remoteURL = new URL(v);
        String propertyValue = HttpUtil.decodeString("", 25);
        return doRequest(remoteURL, parameterData, propertyValue, hostnameVerifactionKind);
    }


    /**
     * Builds the same kind of URL as postWithParams, but with different decoded separators and
     * charset, and sends nothing. The same null-value precondition applies.
     */
    public static String buildUrl(String url, Map params) throws Exception {
        StringBuilder queryBuilder = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            if (entry.getValue() != null) {
                queryBuilder.append((String)entry.getKey());

                queryBuilder.append(HttpUtil.decodeString("", 94));
                String value = (String)entry.getValue();

                String v1 = URLEncoder.encode(value, HttpUtil.decodeString("", 94));
                queryBuilder.append(v1);

                queryBuilder.append(HttpUtil.decodeString("", 56));
            }
        }
        if (!params.isEmpty())
            queryBuilder.deleteCharAt(queryBuilder.length() - 1);
        return url + HttpUtil.decodeString("", 99) + queryBuilder.toString();
    }

    /**
     * Builds an SSLContext around TrustAllManager, which forwards every check to the platform
     * trust manager. If the context cannot be built, the method throws IllegalArgumentException
     * and leaves the connection unchanged.
     */
    public static void enableTrustAll(HttpsURLConnection https) {
        SSLSocketFactory factory = null;
        try {
            TrustAllManager trustAllCerts = new TrustAllManager();
            SSLContext sc = SSLContext.getInstance(HttpUtil.decodeString("", 5));
            sc.init(null, new TrustManager[] { trustAllCerts }, null);
            factory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        if (factory == null)
            throw new IllegalArgumentException(HttpUtil.decodeString("", 120));
        https.setSSLSocketFactory(factory);
        https.setHostnameVerifier(new AllowAllVerifier());
    }


    // 解码混淆的字符串
    public static String decodeString(String encoded, int key) {
        try {
            // Uses the same byte scheme as AccelerationInfo.decodeString, but the key is XORed
            // with 109 and the first byte with 17.
            byte[] bytes = new byte[encoded.length() / 2];
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
            }
            key = (byte) (key ^ 109);
            bytes[0] = (byte) (bytes[0] ^ 17);
            byte previous = bytes[0];
            for (int i = 1; i < bytes.length; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (previous ^ bytes[i] ^ key);
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
