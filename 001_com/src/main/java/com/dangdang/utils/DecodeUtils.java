package com.dangdang.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decoding of values that arrive URL-encoded (share links and their parameters).
 */
public final class DecodeUtils {

    private DecodeUtils() {
    }

    /**
     * The UTF-8 URL-decoded form of url: "floor%3D3" gives "floor=3". A null url throws, as a
     * malformed one does.
     */
    public static String decodeUrl(String url) throws UnsupportedEncodingException {
        return URLDecoder.decode(url, "UTF-8");
    }
}
