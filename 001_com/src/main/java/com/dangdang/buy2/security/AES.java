/*
 * Base type for the AES helpers: it holds the padding-mode and key-length constants that the CBC
 * subclass's constructor compares against, plus the cipher and key buffer that the subclass fills
 * and reuses.
 */
package com.dangdang.buy2.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.crypto.Cipher;

public class AES {

    // AES 加密模式
    @Retention(RetentionPolicy.SOURCE)
    protected @interface CryptMode{}

    // AES 密钥长度
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyLength{}

    // AES 填充模式
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaddingMode{}

    public static final int PKCS5PADDING = 5;
    public static final int PKCS7PADDING = 7;
    public static final int AES_128 = 128;
    public static final int AES_192 = 192;
    public static final int AES_256 = 256;

    protected Cipher _cipher;
    protected byte[] _key;
}
