package cn.zenbedex.captchalib.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {

    private static final String charset = decodeXorBase64("");
    private static final byte[] decodeTable = new byte[256];
    private static final byte[] encodeTable = new byte[64];

    // Lower-case letters come first, with p/q and I/J swapped and '~' in place of '+'.
    static {
        for (char c = 0; c < 255; ++c) {
            decodeTable[c] = -1;
        }

        int value;
        for (int c = 122; c >= 97; --c) {
            value = c - 97;
            decodeTable[c] = (byte) value;
        }

        decodeTable[112] = 16;
        decodeTable[113] = 15;

        for (int c = 90; c >= 65; --c) {
            int offset = c - 65;
            decodeTable[c] = (byte) (offset + 26);
        }

        decodeTable[73] = 35;
        decodeTable[74] = 34;

        for (int c = 57; c >= 48; --c) {
            int offset = c - 48;
            decodeTable[c] = (byte) (offset + 52);
        }

        decodeTable[126] = 62;
        decodeTable[47] = 63;

        for (int i = 0; i <= 25; ++i) {
            value = i;
            encodeTable[i] = (byte) (value + 97);
        }

        encodeTable[15] = 113;
        encodeTable[16] = 112;
        value = 0;

        for (int i = 26; i <= 51; ++i) {
            int offset = value++;
            encodeTable[i] = (byte) (offset + 65);
        }

        encodeTable[34] = 74;
        encodeTable[35] = 73;
        value = 0;

        for (int i = 52; i <= 61; ++i) {
            int offset = value++;
            encodeTable[i] = (byte) (offset + 48);
        }

        encodeTable[62] = 126;
        encodeTable[63] = 47;
    }

    public static byte[] decode(byte[] data) {
        if (data.length == 0) {
            return null;
        } else if (isValidBase64(data)) {
            return null;
        } else {
            int quadCount = data.length / 4;

            int length;
            for (length = data.length; data[length - 1] == 61; ) {
                if (--length == 0) {
                    return new byte[0];
                }
            }

            length -= quadCount;
            byte[] decoded = new byte[length];
            int outIndex = 0;

            int inIndex;
            for (int quad = 0; quad < quadCount; outIndex += 3) {
                inIndex = quad << 2;
                byte third = data[inIndex + 2];
                byte fourth = data[inIndex + 3];
                byte value1 = decodeTable[data[inIndex]];
                byte value2 = decodeTable[data[inIndex + 1]];
                if (third != 61 && fourth != 61) {
                    byte value3 = decodeTable[third];
                    byte value4 = decodeTable[fourth];
                    decoded[outIndex] = (byte) (value1 << 2 | value2 >> 4);
                    decoded[outIndex + 1] = (byte) ((value2 & 15) << 4 | value3 >> 2 & 15);
                    decoded[outIndex + 2] = (byte) (value3 << 6 | value4);
                } else if (third == 61) {
                    decoded[outIndex] = (byte) (value1 << 2 | value2 >> 4);
                } else {
                    byte value3 = decodeTable[third];
                    decoded[outIndex] = (byte) (value1 << 2 | value2 >> 4);
                    decoded[outIndex + 1] = (byte) ((value2 & 15) << 4 | value3 >> 2 & 15);
                }

                ++quad;
            }

            return decoded;
        }
    }

    // Returns true when any byte falls outside the alphabet.
    private static boolean isValidBase64(byte[] data) {
        for (byte b : data) {
            if (!isBase64Char(b)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isBase64Char(byte b) {
        return b > 0 && (b == 61 || decodeTable[b] != -1);
    }

    public static byte[] encode(byte[] data) {
        return encodeChunked(data, true);
    }

    public static byte[] encodeChunked(byte[] data, boolean chunked) {
        int bitCount = data.length << 3;
        int remainderBits = bitCount % 24;
        int tripletCount = bitCount / 24;
        int encodedLength;
        if (remainderBits != 0) {
            encodedLength = tripletCount + 1 << 2;
        } else {
            encodedLength = tripletCount << 2;
        }

        int lineCount;
        if (chunked) {
            if (lineSeparatorBytes().length == 0) {
                lineCount = 0;
            } else {
                lineCount = (int) Math.ceil(encodedLength / 76.0F);
            }

            encodedLength += lineSeparatorBytes().length * lineCount;
        } else {
            lineCount = 0;
        }

        byte[] encoded = new byte[encodedLength];
        int outIndex = 0;
        int separatorCount = 0;
        int nextSeparatorIndex = 76;

        int triplet;
        int inIndex;
        for (triplet = 0; triplet < tripletCount; triplet++) {
            inIndex = triplet * 3;
            byte b1 = data[inIndex];
            byte b2 = data[inIndex + 1];
            byte b3 = data[inIndex + 2];
            byte low4 = (byte) (b2 & 15);
            byte low2 = (byte) (b1 & 3);
            byte high6;
            if ((b1 & -128) == 0) {
                high6 = (byte) (b1 >> 2);
            } else {
                high6 = (byte) (b1 >> 2 ^ 192);
            }

            byte high4;
            if ((b2 & -128) == 0) {
                high4 = (byte) (b2 >> 4);
            } else {
                high4 = (byte) (b2 >> 4 ^ 240);
            }

            byte high2;
            if ((b3 & -128) == 0) {
                high2 = (byte) (b3 >> 6);
            } else {
                high2 = (byte) (b3 >> 6 ^ 252);
            }

            encoded[outIndex] = encodeTable[high6];
            encoded[outIndex + 1] = encodeTable[low2 << 4 | high4];
            encoded[outIndex + 2] = encodeTable[high2 | low4 << 2];
            encoded[outIndex + 3] = encodeTable[b3 & 63];
            outIndex += 4;
            if (chunked && outIndex == nextSeparatorIndex) {
                System.arraycopy(lineSeparatorBytes(), 0, encoded, outIndex, lineSeparatorBytes().length);
                separatorCount++;
                nextSeparatorIndex = (separatorCount + 1) * 76 + lineSeparatorBytes().length * separatorCount;
                outIndex += lineSeparatorBytes().length;
            }
        }

        inIndex = triplet * 3;
        if (remainderBits == 8) {
            byte b1 = data[inIndex];
            byte low2 = (byte) (b1 & 3);
            byte high6;
            if ((b1 & -128) == 0) {
                high6 = (byte) (b1 >> 2);
            } else {
                high6 = (byte) (b1 >> 2 ^ 192);
            }

            encoded[outIndex] = encodeTable[high6];
            encoded[outIndex + 1] = encodeTable[low2 << 4];
            encoded[outIndex + 2] = 61;
            encoded[outIndex + 3] = 61;
        } else if (remainderBits == 16) {
            byte b1 = data[inIndex];
            byte b2 = data[inIndex + 1];
            byte low4 = (byte) (b2 & 15);
            byte low2 = (byte) (b1 & 3);
            byte high6;
            if ((b1 & -128) == 0) {
                high6 = (byte) (b1 >> 2);
            } else {
                high6 = (byte) (b1 >> 2 ^ 192);
            }

            byte high4;
            if ((b2 & -128) == 0) {
                high4 = (byte) (b2 >> 4);
            } else {
                high4 = (byte) (b2 >> 4 ^ 240);
            }

            encoded[outIndex] = encodeTable[high6];
            encoded[outIndex + 1] = encodeTable[high4 | low2 << 4];
            encoded[outIndex + 2] = encodeTable[low4 << 2];
            encoded[outIndex + 3] = 61;
        }

        if (chunked && separatorCount < lineCount) {
            System.arraycopy(lineSeparatorBytes(), 0, encoded, encoded.length - lineSeparatorBytes().length, lineSeparatorBytes().length);
        }

        return encoded;
    }

    private static byte[] lineSeparatorBytes() {
        byte[] bytes = null;
        try {
            bytes = decodeXorBase64("").getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String unscrambleHex(String input, int key) {
        try {
            int len = input.length();
            int byteCount = len / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[byteCount];
            int index = 0;
            do {
                if (index >= byteCount) {
                    bytes[0] = (byte) (bytes[0] ^ 3);
                    byte mask = (byte) (key ^ 96);
                    byte current = bytes[0];
                    int position = 1;
                    byte previous = current;
                    while (position < byteCount) {
                        current = bytes[position];
                        bytes[position] = (byte) (previous ^ bytes[position] ^ mask);
                        previous = current;
                        ++position;
                    }
                    return new String(bytes, "");
                }
                int charIndex = index << 1;
                int value = ("".indexOf(chars[charIndex]) << 4) | "".indexOf(chars[charIndex + 1]);
                bytes[index] = (byte) value;
                ++index;
            } while (true);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

    }


    public static String decodeXorBase64(String input) {
        try {
            byte[] x = Base64.decode(input, Base64.DEFAULT);
            byte[] y = "".getBytes();
            byte[] keys = new byte[x.length];
            for (int i = 0; i < x.length; i++) {
                keys[i] = (byte) ((int) x[i] ^ (int) y[i % y.length]);
            }
            return new String(keys, "");
        } catch (Exception e) {
            return null;
        }
    }

}
