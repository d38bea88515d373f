/*
 * Holds the fields of one captcha request, filled through setters, and joins them with
 * buildSignString into one string in a fixed field order. The separators between fields come from
 * this class's own decodeBase64 and decodeXor helpers and from KeyStrings.KEY_10, so changing any
 * of them changes the joined string.
 */
package cn.zenbedex.captchalib.codec;

import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class CaptchaRequest {

    private String appId;
    private String signature;
    private String timestamp;
    private String nonce;
    private JSONObject extras;
    private int type = 0;
    /**
     * 默认置为1
     */
    private int width = 1;
    /**
     * 默认置为1
     */
    private int height = 1;
    private boolean enabled;

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;


    /**
     * 将各字段以分隔串依次拼接成一个字符串
     */
    public String buildSignString() {
        // Field order is appId, nonce, signature, timestamp, extras, KEY_10, type, enabled,
        // height; a null field or null separator is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(appId);
        sb.append(decodeBase64(""));
        sb.append(nonce);
        sb.append(decodeXor("", 56));
        sb.append(signature);
        sb.append(decodeXor("", 73));
        sb.append(timestamp);
        sb.append(decodeXor("", 19));
        // extras must be set first, because a null value fails the instanceof test and then throws
        // NullPointerException from extras.toString().
        sb.append(extras instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(extras) : extras.toString());
        sb.append(decodeBase64(""));
        sb.append(KeyStrings.KEY_10);
        sb.append(decodeBase64(""));
        sb.append(type);
        sb.append(decodeBase64(""));
        // enabled goes in as the digit 1 or 0.
        sb.append(enabled ? VALUE_ONE : VALUE_ZERO);
        sb.append(decodeBase64(""));
        sb.append(height);
        return sb.toString();
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    /**
     * Each pair of characters becomes one byte: the first character's position in the lookup
     * string gives the high four bits and the second's gives the low four. An odd trailing
     * character is ignored. Any exception, such as input shorter than two characters, is printed
     * and null is returned.
     */
    public static String decodeXor(String str, final int i) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bArr[i2] = (byte) (("".indexOf(toCharArray[i2 << 1]) << 4)
                        | "".indexOf(toCharArray[(i2 << 1) + 1]));
            }
            // Byte 0 is XORed with 18. Each later byte is XORed with i ^ 56 and with its
            // predecessor's value before this loop rewrites it. For example, i = 56 gives 0, so
            // raw bytes 0x12, 0x41 become 0x00, 0x41.
            byte b = (byte) (i ^ 56);
            bArr[0] ^= 18;
            byte b3 = bArr[0];
            for (int i3 = 1; i3 < length; i3++) {
                byte b4 = bArr[i3];
                bArr[i3] = (byte) ((b3 ^ bArr[i3]) ^ b);
                b3 = b4;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes with default flags, then XORs byte i with key byte i modulo the key length.
     * Unlike decodeXor, a failure returns null without printing anything.
     */
    public static String decodeBase64(String content) {
        try {
            byte[] bytes = Base64.decode(content, 0);
            byte[] bArr = "".getBytes();
            for (int i = 0, k = bytes.length, l = bArr.length; i < k; i++) {
                bytes[i] = (byte) (bytes[i] ^ bArr[i % l]);
            }
            return new String(bytes, "");
        } catch (Exception e) {
        }
        return null;
    }
}
