package com.dangdang.helper;

import com.dangdang.buy2.security.Security;

/**
 * Encrypts what the login screens keep on the device (the login secret saved as device token)
 * with the app's own AES-128-CBC in its security library.
 */
public final class CryptoHelper {

    public String encrypt(String text) {
        return Security.encrypt_aes128_cbc(text);
    }
}
