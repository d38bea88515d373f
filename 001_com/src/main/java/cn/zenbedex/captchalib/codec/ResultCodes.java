/*
 * Maps numeric result codes to message text through lookupString. The messages are computed once
 * at class load by the class's own decodeXor and decodeBase64, so a failed call leaves that
 * message null, and lookupString then returns null for its codes. Several codes share one message,
 * and any code without a case falls back to MESSAGE_DEFAULT.
 */
package cn.zenbedex.captchalib.codec;

import android.util.Base64;

/**
 * 响应码与响应文本
 */
public class ResultCodes {

    public static final int CODE_4000 = 4000;
    public static final int CODE_9002 = 9002;
    public static final int CODE_2101 = 2101;
    public static final int CODE_2202 = 2202;
    public static final int CODE_2102 = 2102;
    public static final int CODE_3002 = 3002;
    public static final int CODE_2601 = 2601;
    public static final int CODE_2603 = 2603;
    public static final int CODE_2605 = 2605;
    public static final int CODE_9000 = 9000;
    public static final int CODE_2111 = 2111;
    public static final int CODE_2100 = 2100;
    public static final int CODE_3001 = 3001;
    public static final int CODE_1001 = 1001;
    public static final int CODE_2114 = 2114;
    public static final int CODE_9001 = 9001;
    public static final int CODE_9003 = 9003;
    public static final int CODE_2113 = 2113;
    public static final int CODE_2702 = 2702;
    public static final int CODE_2604 = 2604;
    public static final int CODE_3003 = 3003;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2602 = 2602;
    public static final int CODE_2112 = 2112;
    private static final String MESSAGE_4000 = decodeBase64("");
    private static final String MESSAGE_9000 = decodeBase64("");
    private static final String MESSAGE_9001 = decodeBase64("");
    private static final String MESSAGE_9002 = decodeXor("", 99);
    private static final String MESSAGE_9003 = decodeBase64("");
    private static final String MESSAGE_DEFAULT = decodeXor("", 29);
    private static final String MESSAGE_2100 = decodeXor("",
            49);
    private static final String MESSAGE_2702 = decodeBase64(
            "");
    private static final String MESSAGE_1001 = decodeBase64(
            "");
    private static final String MESSAGE_3001 = decodeBase64(
            "");
    private static final String MESSAGE_3002 = decodeBase64(
            "");
    private static final String MESSAGE_3003 = decodeXor("", 105);
    private static final String MESSAGE_2111 = decodeBase64("");
    private static final String MESSAGE_2112 = decodeBase64(
            "");
    /**
     * These copies are read during static initialization in declaration order, so MESSAGE_DEFAULT
     * and MESSAGE_1001 must stay declared above them; if moved below, the copies would be null.
     */
    private static final String MESSAGE_2113 = MESSAGE_DEFAULT;
    private static final String MESSAGE_2114 = MESSAGE_1001;

    /**
     * 根据响应码获取对应文本
     *
     * @param code 响应码
     * @return 响应文本
     */
    public static String lookupString(final int code) {
        String str;
        // Codes are grouped where they share text. For example, lookupString(2602) falls through
        // the 2601 to 2605 cases to MESSAGE_2702, the same text 2702 gets. An unlisted code such
        // as 5000 reaches default and gets MESSAGE_DEFAULT.
        switch (code) {
            case ResultCodes.CODE_9000:
                str = MESSAGE_9000;
                break;
            case ResultCodes.CODE_9001:
                str = MESSAGE_9001;
                break;
            case ResultCodes.CODE_9002:
                str = MESSAGE_9002;
                break;
            case ResultCodes.CODE_9003:
                str = MESSAGE_9003;
                break;
            // 2100, 2101 and 2102 share one message, and 2001 further down reuses MESSAGE_2100 as
            // well.
            case ResultCodes.CODE_2100:
            case ResultCodes.CODE_2101:
            case ResultCodes.CODE_2102:
                str = MESSAGE_2100;
                break;
            case ResultCodes.CODE_2111:
                str = MESSAGE_2111;
                break;
            case ResultCodes.CODE_2112:
                str = MESSAGE_2112;
                break;
            // Through the aliased fields, 2113 returns the same text as the default branch, and
            // 2114 the same as 1001.
            case ResultCodes.CODE_2113:
                str = MESSAGE_2113;
                break;
            case ResultCodes.CODE_2114:
                str = MESSAGE_2114;
                break;
            case ResultCodes.CODE_2601:
            case ResultCodes.CODE_2602:
            case ResultCodes.CODE_2603:
            case ResultCodes.CODE_2604:
            case ResultCodes.CODE_2605:
                str = MESSAGE_2702;
                break;
            case ResultCodes.CODE_1001:
                str = MESSAGE_1001;
                break;
            case ResultCodes.CODE_3001:
                str = MESSAGE_3001;
                break;
            case ResultCodes.CODE_3002:
                str = MESSAGE_3002;
                break;
            case ResultCodes.CODE_3003:
                str = MESSAGE_3003;
                break;
            case ResultCodes.CODE_2001:
                str = MESSAGE_2100;
                break;
            case ResultCodes.CODE_4000:
                str = MESSAGE_4000;
                break;
            case ResultCodes.CODE_2702:
                str = MESSAGE_2702;
                break;
            default:
                str = MESSAGE_DEFAULT;
                break;
        }

        return str;
    }


    /**
     * Turns pairs of characters into bytes the same way as the other decodeXor helpers in this
     * package, but with 112 and 11 as constants, so its output for a given input differs from
     * theirs. For example, with i = 112 the per-byte key is 0, so each byte after the first is
     * XORed only with its predecessor. Errors are printed and null is returned.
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
            byte b = (byte) (i ^ 112);
            bArr[0] ^= 11;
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
     * Decodes Base64 with default flags and XORs byte i with key byte i modulo the key length. An
     * exception, such as the IllegalArgumentException android.util.Base64 throws for malformed
     * input, is swallowed and null is returned.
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
