/*
 * Sends URL-encoded form POSTs and returns their outcome through RequestCallback2. postForm builds
 * the body from the non-null map entries and hands a UrlRequestTask to TaskExecutor.execute. That
 * task calls sendRequest, which swaps in a process-wide default SSL socket factory backed by
 * TrustAllTrustManager, opens and configures the connection, writes the body and reads the reply
 * when the status is 200. The static sslSocketFactory field is shared state: installTrustAll saves
 * the previous default there, and sendRequest's finally block restores it. Outcomes are posted
 * through TaskExecutor.post as SuccessNotifier or DelayedCallback, while postForm's own URL and
 * encoding failures call onError directly with -1.
 */
package cn.zenbedex.captchalib.network;

import android.util.Base64;

import cn.zenbedex.captchalib.config.AppConfig;
import cn.zenbedex.captchalib.security.StreamCloser;
import cn.zenbedex.captchalib.security.TaskExecutor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * HTTP/HTTPS 请求客户端
 * <p>
 * 发送表单请求，通过 {@link RequestCallback2} 回调返回结果。
 *
 * <pre>{@code
 * HttpRequester.postForm(url, paramsMap, new HttpRequester.RequestCallback2() {
 *     @Override
 *     public void onSuccess(String response) { }
 *     @Override
 *     public void onError(int code, String message) { }
 * });
 * }</pre>
 */
@NBSInstrumented
public class HttpRequester {

    /** HTTPS 协议名称（XOR 解码） */
    private static final String HTTPS_PROTOCOL = decodeHexXor("", 121);
    /** HTTP 成功状态码 */
    private static final int HTTP_OK = 200;
    /** 原默认 SSL 工厂（请求结束后恢复） */
    private static SSLSocketFactory sslSocketFactory = null;
    /** 主机名校验器 */
    private static final HostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier();

    /**
     * 表单请求
     * <p>
     * 将参数 URL 编码后拼接为表单数据，
     * 交给 {@link TaskExecutor} 执行网络请求。
     *
     * @param urlStr   目标 URL 字符串
     * @param params   表单键值对
     * @param callback 结果回调
     */
    public static void postForm(String urlStr, Map<String, String> params, RequestCallback2 callback) {
        // Only MalformedURLException and UnsupportedEncodingException are caught, and both are
        // reported synchronously with code -1 before any task is queued; a null params map throws
        // NullPointerException out of postForm.
        try {
            URL url = new URL(urlStr);
            // 拼接表单参数，跳过值为 null 的项
            StringBuilder builder = new StringBuilder();
            // Each entry with a non-null value appends the key, a separator, the encoded value and
            // a trailing delimiter; only values are URL-encoded, keys go in as given. For example
            // {a="1", b=null, c="x"} yields two pairs, a and c, and b is skipped.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    String vl = URLEncoder.encode(param.getValue(), decodeBase64Xor(""));
                    builder.append(param.getKey()).append(decodeHexXor("", 98)).append(vl).append(decodeBase64Xor(""));
                }
            }
            // Drops the last character appended after the final pair; with an empty map or only
            // null values the builder stays empty and the body is zero bytes.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            byte[] body = builder.toString().getBytes(decodeHexXor("", 79));
            // 交给 TaskExecutor 执行
            TaskExecutor.execute(new UrlRequestTask(url, body, callback));
        } catch (MalformedURLException e) {
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        } catch (UnsupportedEncodingException e) {
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * URL 请求（仅接受URL和请求体对象）
     *
     * @param url 目标 URL
     * @param body 请求体
     * @param callback 结果回调
     * @return 已读取的响应内容，失败时可能为空字符串
     */
    static String sendRequest(URL url, byte[] body, RequestCallback2 callback) {
        // response stays empty unless the status is 200, so every error path returns an empty
        // string; UrlRequestTask ignores the return value, and the outcome reaches the caller only
        // through the callback.
        StringBuilder response = new StringBuilder();
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        BufferedReader br = null;
        InputStreamReader isr = null;
        try {
            // Must run before openConnection, because an HttpsURLConnection takes the default
            // socket factory when it is created; the previous default is saved for the finally
            // block.
            installTrustAll();

            conn = openConnection(url);
            configureConnection(conn);

            // The method is set before getOutputStream, because getOutputStream connects and the
            // method cannot change after that.
            conn.setRequestMethod(decodeHexXor("", 2));
            os = conn.getOutputStream();
            os.write(body);
            os.flush();

            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // goes to the error branch with the real HTTP code.
            int code = conn.getResponseCode();
            if (code == HTTP_OK) {
                is = conn.getInputStream();
                isr = new InputStreamReader(is, decodeHexXor("", 97));
                br = new BufferedReader(isr);
                String line;
                // readLine strips line terminators, so a multi-line reply is joined with no
                // newlines between the lines.
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                notifySuccess(callback, response.toString());
            } else {
                // Non-200 statuses pass the HTTP code itself, unlike exceptions, which pass -1;
                // the early return still runs the finally block.
                notifyError(callback, code, decodeBase64Xor(""));
                return response.toString();
            }
        } catch (ConnectException e) {
            notifyError(callback, -1, e.getMessage());
        } catch (SocketTimeoutException e) {
            notifyError(callback, -1, e.getMessage());
        } catch (UnsupportedEncodingException e) {
            notifyError(callback, -1, e.getMessage());
        } catch (ProtocolException e) {
            notifyError(callback, -1, e.getMessage());
        } catch (IOException e) {
            notifyError(callback, -1, e.getMessage());
        } catch (Exception e) {
            // The catch-all also takes NoSuchAlgorithmException and KeyManagementException from
            // installTrustAll and a ClassCastException from openConnection; every failure reports
            // -1 with the exception message, which may be null.
            notifyError(callback, -1, e.getMessage());
        } finally {
            // Puts the saved default factory back whatever the outcome, so the swap lasts only for
            // the duration of this request.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);

            StreamCloser.closeQuietly(is);
            StreamCloser.closeQuietly(os);
            StreamCloser.closeQuietly(br);
            StreamCloser.closeQuietly(isr);
        }
        return response.toString();
    }

    /**
     * 安装自定义 SSL Socket Factory，并保存原默认工厂
     *
     * @throws NoSuchAlgorithmException TLS 算法不可用
     * @throws KeyManagementException    密钥管理异常
     */
    private static void installTrustAll() throws NoSuchAlgorithmException, KeyManagementException {
        TrustManager[] tms = new TrustManager[]{new TrustAllTrustManager()};
        // Builds a fresh TLS context whose only trust manager delegates server checks to the
        // platform default; no key managers are given, so no client certificate is offered.
        SSLContext ctx = SSLContext.getInstance(decodeHexXor("", 62));
        ctx.init(null, tms, new SecureRandom());
        // Captures the current default before replacing it; sendRequest's finally block restores
        // this value.
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    /**
     * 打开 URL 连接
     * <p>
     * 根据协议类型返回 {@link HttpsURLConnection} 或 {@link HttpURLConnection}，
     * 通过 {@link NBSInstrumentation#openConnectionWithProxy} 启用 NBS 网络监控。
     *
     * @param url 目标 URL
     * @return HttpURLConnection 实例
     * @throws IOException 连接打开失败
     */
    private static HttpURLConnection openConnection(URL url) throws IOException {
        // The protocol is lowercased before the comparison, and only matching URLs get the custom
        // hostname verifier. Both branches bypass any system proxy via Proxy.NO_PROXY and pass
        // through NBSInstrumentation. A protocol that is not HTTP-based fails the cast, and that
        // failure is caught in sendRequest.
        if (HTTPS_PROTOCOL.equals(url.getProtocol().toLowerCase())) {
            HttpsURLConnection https = (HttpsURLConnection) NBSInstrumentation.openConnectionWithProxy(url.openConnection(Proxy.NO_PROXY));
            https.setHostnameVerifier(hostnameVerifier);
            return https;
        }
        return (HttpURLConnection) NBSInstrumentation.openConnectionWithProxy(url.openConnection(Proxy.NO_PROXY));
    }

    /**
     * 配置连接参数（超时），并开启输出
     *
     * @param conn HTTP 连接
     */
    private static void configureConnection(HttpURLConnection conn) {
        // The connect timeout comes from AppConfig, while the read timeout is fixed at 10000 ms
        // (10 s); setDoOutput is required before getOutputStream can be used to send the body.
        conn.setConnectTimeout(AppConfig.getConnectTimeout());
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
    }

    /**
     * 通知请求错误
     */
    private static void notifyError(RequestCallback2 callback, int code, String error) {
        // With a null callback the outcome is silently dropped; otherwise it is delivered later
        // through TaskExecutor.post.
        if (callback != null) {
            TaskExecutor.post(new DelayedCallback(callback, code, error));
        }
    }

    /**
     * 通知请求成功
     */
    private static void notifySuccess(RequestCallback2 callback, String response) {
        if (callback != null) {
            TaskExecutor.post(new SuccessNotifier(callback, response));
        }
    }

    /**
     * HTTP 请求回调接口
     */
    public interface RequestCallback2 {
        /** 请求成功回调 */
        void onSuccess(String response);
        /** 请求失败回调 */
        void onError(int statusCode, String errorMsg);
    }

    /**
     * Hex 异或解码
     *
     * @param str Hex 编码字符串
     * @param key Byte Key
     * @return 解码后的字符串
     */
    public static String decodeHexXor(String str, int key) {
        // Turns each pair of characters into one byte, taking the high and low nibble as positions
        // in a lookup string, so an odd trailing character is ignored. The first byte is XORed
        // with a constant, and each later byte is XORed with the previous encoded byte and with
        // key ^ 0x5a, which chains every byte to the one before it. Any exception prints its stack
        // trace and returns null.
        try {
            int len = str.length() / 2;
            char[] values = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(values[i << 1]) << 4)
                        | "".indexOf(values[(i << 1) + 1]));
            }
            byte tempKey = (byte) (key ^ 0x5a);
            byte prev = (bytes[0] ^= 0x76 ^ 0x5d);
            for (int i = 1; i < len; i++) {
                byte temp = bytes[i];
                bytes[i] ^= (prev ^ tempKey);
                prev = temp;
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 异或解码
     *
     * @param encodedStr Base64 编码字符串
     * @return 解码后的字符串
     */
    public static String decodeBase64Xor(String encodedStr) {
        try {
            // Base64-decodes the input, XORs each byte with a key byte chosen cyclically by i %
            // keyLen, and builds a string; any exception yields null.
            byte[] bytes = Base64.decode(encodedStr, Base64.DEFAULT);
            int len = bytes.length;
            byte[] keys = "".getBytes();
            int keyLen = keys.length;
            for (int i = 0; i < len; i++) {
                bytes[i] ^= keys[i % keyLen];
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            return null;
        }
    }

}
