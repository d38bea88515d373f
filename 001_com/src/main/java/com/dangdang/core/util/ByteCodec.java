package com.dangdang.core.util;

import android.util.Base64;

/**
 * Base64 text of stored byte streams (the share page keeps its Tencent Weibo credential in
 * preferences this way). Decoding a text that is not Base64, or an empty one, gives no bytes.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] text) {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
