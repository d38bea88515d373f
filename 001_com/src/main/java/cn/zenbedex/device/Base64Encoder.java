/*
 * Encodes bytes as Base64 text over a private 64-symbol alphabet built once in the static
 * initializer. encode maps each 3 input bytes to 4 table symbols and pads a short final group with
 * '='. Because the symbol order differs from the standard one, the output decodes correctly only
 * with these same tables, not with android.util.Base64.
 */
package cn.zenbedex.device;

import android.util.Base64;

/**
 * <p>Base64 编码工具类</p>
 */
public final class Base64Encoder {

    private static final String charsetName = decodeBase64Xor("");

    /**
     * Maps an ASCII code to its 6-bit value, with -1 for characters outside the alphabet.
     */
    private static byte[] decodeTable = new byte[256];

    /**
     * Maps each 6-bit value from 0 to 63 to its output character.
     */
    private static byte[] encodeTable = new byte[64];

    // custom alphabet: 'p'/'q' and 'I'/'J' swapped, '~' in place of '+'
    private static void initCharSet() {
        for (int i = 0; i < 255; i++) {
            decodeTable[i] = -1;
        }
        // Lowercase letters take 0..25 here, ahead of uppercase at 26..51, which reverses the
        // standard order.
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a');
        }
        decodeTable['p'] = 16;
        decodeTable['q'] = 15;
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A' + 26);
        }
        decodeTable['I'] = 35;
        decodeTable['J'] = 34;
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable[126] = 62;
        decodeTable[47] = 63;
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (byte) ('a' + i);
        }
        encodeTable[15] = 'q';
        encodeTable[16] = 'p';
        for (int i = 26; i <= 51; i++) {
            encodeTable[i] = (byte) ('A' + i - 26);
        }
        encodeTable[34] = 'J';
        encodeTable[35] = 'I';
        for (int i = 52; i <= 61; i++) {
            encodeTable[i] = (byte) ('0' + i - 52);
        }
        encodeTable[62] = '~';
        encodeTable[63] = '/';
    }

    static {
        initCharSet();
    }

    private static String decodeBase64Xor(String src) {
        try {
            byte[] data = Base64.decode(src, Base64.DEFAULT);
            int length = data.length;
            byte[] keyData = "".getBytes();
            int keyLength = keyData.length;
            for (int i = 0; i < length; i++) {
                data[i] ^= keyData[i % keyLength];
            }
            return new String(data, "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Base64 编码方法实现
     */
    public static byte[] encode(byte[] data) {
        int len = data.length << 3;
        int mod = len % 24;
        int blockCount = len / 24;
        // Output is 4 bytes per full or partial 3-byte group; for example, 4 input bytes give len
        // 32, mod 8 and blockCount 1, so an 8-byte result.
        byte[] resultData = mod == 0 ? new byte[blockCount << 2] : new byte[(blockCount + 1) << 2];
        byte temp1, temp2, temp3;
        int idx = 0;
        for (int i = 0; i < blockCount; i++) {
            temp1 = data[3 * i];
            temp2 = data[3 * i + 1];
            temp3 = data[3 * i + 2];
            byte a = (byte) (temp2 & 0x0f);
            byte b = (byte) (temp1 & 0x03);
            // Java bytes are signed, so >> copies the sign bit, and for negative bytes the XOR
            // clears those copied bits. Example: 0xFF is -1, -1 >> 2 is 0xFFFFFFFF, XOR 0xC0 gives
            // 0xFFFFFF3F, and the byte cast keeps 63.
            int v1 = (temp1 & ~0x7f) == 0 ? temp1 >> 2 : (temp1 >> 2) ^ 0xc0;
            temp1 = (byte) v1;
            int v2 = (temp2 & ~0x7f) == 0 ? temp2 >> 4 : (temp2 >> 4) ^ 0xf0;
            temp2 = (byte) v2;
            // v3 ends up as the top two bits of the third byte (0..3) and is narrowed to a byte
            // only when combined below.
            int v3 = (temp3 & ~0x7f) == 0 ? temp3 >> 6 : (temp3 >> 6) ^ 0xfc;
            resultData[idx++] = encodeTable[temp1];
            // The second symbol is the low two bits of byte one placed above the high four bits of
            // byte two.
            resultData[idx++] = encodeTable[(b << 4) | temp2];
            resultData[idx++] = encodeTable[(a << 2) | (byte) v3];
            // The fourth symbol is the low six bits of the third byte, non-negative after the
            // mask.
            resultData[idx++] = encodeTable[temp3 & 0x3f];
        }
        int index = 3 * blockCount;
        // One leftover byte (mod 8) gives two symbols and two pads; two leftover bytes (mod 16)
        // give three symbols and one pad. Example: the single byte 0x4D gives 77 >> 2 = 19 and (77
        // & 3) << 4 = 16, so encodeTable[19] 't' and encodeTable[16] 'p' make "tp==".
        if (mod == 8) {
            temp1 = data[index];
            byte b = (byte) (temp1 & 0x03);
            int v1 = (temp1 & ~0x7f) == 0 ? temp1 >> 2 : (temp1 >> 2) ^ 0xc0;
            temp1 = (byte) v1;
            resultData[idx++] = encodeTable[temp1];
            resultData[idx++] = encodeTable[b << 4];
            resultData[idx++] = '=';
            resultData[idx++] = '=';
        } else if (mod == 16) {
            temp1 = data[index];
            temp2 = data[index + 1];
            byte a = (byte) (temp2 & 0x0f);
            byte b = (byte) (temp1 & 0x03);
            int v1 = (temp1 & ~0x7f) == 0 ? temp1 >> 2 : (temp1 >> 2) ^ 0xc0;
            temp1 = (byte) v1;
            int v2 = (temp2 & ~0x7f) == 0 ? temp2 >> 4 : (temp2 >> 4) ^ 0xf0;
            temp2 = (byte) v2;
            resultData[idx++] = encodeTable[temp1];
            resultData[idx++] = encodeTable[(b << 4) | temp2];
            resultData[idx++] = encodeTable[a << 2];
            resultData[idx++] = '=';
        }
        return resultData;
    }
}
