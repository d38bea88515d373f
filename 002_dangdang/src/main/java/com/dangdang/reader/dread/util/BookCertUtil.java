package com.dangdang.reader.dread.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The book certificates the server hands out.
 */
public final class BookCertUtil {

    private BookCertUtil() {
    }

    /**
     * The key a book's certificate carries (the certificate is the key in Base64); null when the
     * certificate is empty or no Base64.
     */
    public static String getPartBookCertKey(String cert) {
        if (cert == null || cert.trim().isEmpty()) {
            return null;
        }
        try {
            return new String(Base64.decode(cert.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
