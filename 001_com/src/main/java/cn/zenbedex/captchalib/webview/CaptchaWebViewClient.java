/*
 * Tracks a CaptchaView's page load. onPageStarted timestamps the start and launches a
 * CaptchaTimeoutTimer, and onPageFinished computes the elapsed time, loads a further URL into the
 * view and reports the duration. onReceivedError and onReceivedSslError show error 3002 or 3001
 * once. pageLoaded and errorReported are package-visible flags, and the timer is handed this
 * client. Every callback casts the view to CaptchaView, so the client only works on that view
 * type.
 */
package cn.zenbedex.captchalib.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Base64;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import cn.zenbedex.captchalib.codec.ResultCodes;
import cn.zenbedex.captchalib.view.CaptchaView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 打底页加载监控 WebViewClient
 * <p>
 * 功能:
 * <ul>
 *   <li>超时控制 ({@value TIMEOUT_MS}ms)</li>
 *   <li>页面加载耗时计算</li>
 *   <li>页面加载错误与 SSL 错误拦截 (只上报一次)</li>
 * </ul>
 *
 * @see CaptchaView 关联 WebView
 */
@NBSInstrumented
public class CaptchaWebViewClient extends NBSWebViewClient {

    /**
     * Total timeout handed to each timer, which also receives a 1000 ms tick interval.
     */
    private static final int TIMEOUT_MS = 8000;

    /**
     * Stays 0 until the first onPageStarted, so a finish callback before any start would measure
     * from the epoch.
     */
    private long pageStartTime = 0;

    boolean pageLoaded = false;
    /**
     * Only ever set to true in this class, so after the first error later loads on the same client
     * neither report load time nor show errors.
     */
    boolean errorReported = false;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStartTime = System.currentTimeMillis();
        // Resets pageLoaded for each new load but leaves errorReported as it is.
        pageLoaded = false;
        // A new timer starts on every page start; earlier timers are not cancelled here.
        new CaptchaTimeoutTimer(this, TIMEOUT_MS, 1000, view).start();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!errorReported) {
            // Example: a start at 1000 ms and a finish at 1450 ms give a loadTime of 450 ms.
            long loadTime = System.currentTimeMillis() - pageStartTime;
            // pageLoaded is set before the follow-up loadUrl and the load-time report.
            pageLoaded = true;
            view.loadUrl(decodeBase64Xor(""));
            ((CaptchaView) view).reportLoadTime(loadTime);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!errorReported) {
            errorReported = true;
            ((CaptchaView) view).showError(3002, ResultCodes.lookupString(3002));
        }
        // The client's own error handling runs before the superclass callback.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts the load instead of proceeding past the certificate error; the error
        // is then shown only if none was reported earlier.
        handler.cancel();
        if (!errorReported) {
            errorReported = true;
            ((CaptchaView) view).showError(3001, ResultCodes.lookupString(3001));
        }
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Hex 异或解码
     *
     * @param str Hex 编码字符串
     * @param key Byte Key
     * @return 解码后的字符串
     */
    public static String decodeHexXor(String str, int key) {
        // Uses the same pairwise nibble and chained-XOR scheme as HttpRequester.decodeHexXor, but
        // with key ^ 0x01 and a different constant for the first byte; any exception prints its
        // stack trace and returns null.
        try {
            int len = str.length() / 2;
            char[] values = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(values[i << 1]) << 4)
                        | "".indexOf(values[(i << 1) + 1]));
            }
            byte tempKey = (byte) (key ^ 0x01);
            byte prev = (bytes[0] ^= 0x76 ^ 0x2a);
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
            // Base64-decodes the input, XORs each byte cyclically with the key bytes, and returns
            // null on any exception.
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
