/*
 * Holds string keys computed once, when the class first loads, by its own decodeXor and
 * decodeBase64, plus two integer codes. A key whose helper call fails stays null for the life of
 * the process. CaptchaRequest.buildSignString appends KEY_10 directly, so such a failure shows
 * there as the text null.
 */
package cn.zenbedex.captchalib.codec;

import android.util.Base64;

public class KeyStrings {

    public static final String KEY_0 = decodeBase64("");
    public static final String KEY_1 = decodeXor("", 81);
    public static final String KEY_2 = decodeXor("", 26);
    public static final String KEY_3 = decodeXor(
            "", 62);
    public static final String KEY_4 = decodeBase64(
            "");
    public static final String KEY_5 = decodeBase64("");
    public static final String KEY_6 = decodeXor("", 27);
    public static final String KEY_7 = decodeXor(
            "", 76);
    public static final String KEY_8 = decodeXor("", 108);
    public static final String KEY_9 = decodeBase64(
            "");
    public static final String KEY_10 = decodeXor("", 106);
    public static final String KEY_11 = decodeBase64(
            "");

    public static final int CODE_5000 = 5000;
    public static final int CODE_10000 = 10000;

    /**
     * Uses the same steps as CaptchaRequest.decodeXor but with 70 and 28 in place of 56 and 18, so
     * the two give different output for the same input and cannot be swapped. Errors are printed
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
            byte b = (byte) (i ^ 70);
            bArr[0] ^= 28;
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
     * XORs the Base64-decoded bytes with the repeating key bytes; errors return null silently.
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
