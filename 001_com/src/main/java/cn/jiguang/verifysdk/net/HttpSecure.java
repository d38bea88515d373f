/*
 * Sends a JSON-accepting POST whose body is encrypted by AesCodec with the caller's appKey and a
 * fresh 16-character random key. That random key is encrypted with the embedded RSA public key and
 * sent with appKey in a Basic Authorization header. The response is unwrapped from a JSON object
 * with code and content, and content is decrypted with the same random key when asked. Each
 * instance wraps one HttpRequest whose headers and timeouts httpPost overwrites on every call.
 */
package cn.jiguang.verifysdk.net;

import android.util.Base64;
import android.util.Pair;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONObject;

import cn.jiguang.verifysdk.config.ConfigManager;

/**
 * http 安全通信（数据通道加密传输）
 *
 */
@NBSInstrumented
public class HttpSecure {
    /**
     * Parsed once when the class loads. If parsing throws, the key stays null.
     */
    private final static RSAPublicKey publicKey;

    static {
        String pk = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/e+IPocL+At/SjZUIYuvRdERu32+ndVnGnLdsah/7rdX3ylxj0/+174BaihwVVO7Q3RpDGQN9RK+4L0nKb7G5LZWZv5VjkzhM82DQm3zJH8wEWdzBq3CsF5VvNCzMecNBkBSDrVHxurUZtuP5AJeGzPcDNHZl6m5KOLf93buxLwIDAQAB";
        RSAPublicKey temp = null;
        try {
            temp = RsaCrypto.parsePublicKey(pk);
        } catch (Throwable ignore) {
        }
        publicKey = temp;
    }


    private HttpRequest request;

    /**
     * The 15-second connect timeout set here is raised to 30 seconds by every httpPost call.
     */
    public HttpSecure(String str) {
        request = new HttpRequest(str);
        request.setConnectTimeout(15000);
        request.setUserAgent("Android-Verify-Code-V1");
        request.setHeader("Accept", "application/json");
    }


    /**
     * Each character is drawn uniformly from 36 lowercase letters and digits. Sixteen characters
     * give about 16 × 5.17 ≈ 82.7 bits of randomness, and a length of zero or less gives "".
     */
    public static String generateRandomString(int len) {
        String seeds = "abcdefghijklmnopqrstuvwxyz" + "0123456789";
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(seeds.charAt(secureRandom.nextInt(seeds.length())));
        }
        return builder.toString();
    }

    /**
     * HTTP Post 请求
     *
     * @param body     , 请求包体
     * @param appKey   , 用于加密的key
     * @param hasBody  , 是否需要解密响应内容
     * @param callback 数据回调
     */
    public Pair<Integer, String> httpPost(String body, String appKey, boolean hasBody,
                                          ConfigManager.FetchCallback callback) {
        // On any exception the result is -1 paired with the exception text.
        int code = -1;
        String content = body;
        try {
            Logger2.debug("HttpSecure", "httpPost body:" + body);
            //1. 随机生成 16 字节明文密钥
            String sskText = generateRandomString(16);
            //2. 用服务器公钥加密的 AES Key
            String sskBase64 = RsaCrypto.encrypt(sskText, publicKey);
            //3. 获取加密包体
            String did = Long.toString(System.currentTimeMillis(), 32);
            String encPacketBody = AesCodec.encrypt((did + body), appKey, sskText);
            //5. 设置签名授权信息 (basic)
            String encodeStr = appKey + ":" + sskBase64;
            // Content-Length counts the platform-default-charset bytes of the encrypted body.
            request.setHeader("Authorization", "Basic " + Base64.encodeToString(encodeStr.getBytes(), Base64.NO_WRAP));
            // Content-Length
            request.setHeader("Content-Length", String.valueOf(encPacketBody.getBytes().length));
            //6. 获取响应数据
            request.setConnectTimeout(30000);
            request.setReadTimeout(30000);
            HttpResponse2 resp = HttpExecutor.execute(request, encPacketBody, callback);
            //7. 解析数据
            code = resp.getCode();
            content = resp.getContent();

            Logger2.debug("HttpSecure", "httpPost response code:" + code + " ,content:" + content);

            JSONObject json;
            try {
                // If the response is not JSON with an integer code, the raw HTTP code and body are
                // returned undecrypted.
                json = NBSJSONObjectInstrumentation.init(content);
                code = json.getInt("code");
                content = json.optString("content");
            } catch (Throwable th) {
                // ignore
                return new Pair<>(code, content);
            }

            String decContent = null;
            if (hasBody) {
                decContent = AesCodec.decrypt(content, appKey, sskText);
            }
            // Falls back to the received content when hasBody is false or decryption returns null.
            return new Pair<>(code, decContent != null ? decContent : content);
        } catch (Exception e) {
            code = -1;
            content = e.toString();
        }

        return new Pair<>(code, content);
    }

}
