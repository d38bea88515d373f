/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, passing ciphertext around as Base64
 * text. The constructor picks the padding transformation and sizes the key buffer. Each public
 * overload converts its arguments to bytes and ends in doFinal, which copies key and IV into
 * per-instance buffers, initialises the shared cipher and runs it. Every call rewrites that state,
 * so calls on one instance need to be serialised.
 */
package com.dangdang.buy2.security;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密算法，cbc 模式
 */
public class AES_CBC extends AES{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * IV buffer of 16 bytes, the AES block size. Any call that supplies an IV overwrites it in
     * place. The overloads without an IV argument pass this same array back in, so they run with
     * whatever IV the instance last held.
     */
    private byte[] _iv = new byte[]{0x00,0x00,0x00,0x00, 0x00,0x00,0x00,0x00
            ,0x00,0x00,0x00,0x00, 0x00,0x00,0x00,0x00};

    /**
     * 默认值: AES128 PKCS7Padding
     */
    public AES_CBC() throws GeneralSecurityException {
        this(AES_128, PKCS7PADDING);
    }

    /**
     * 得到AES加密对象
     * AES128默认使用对应PKCS7Padding模式。（本类保留使用其他模式方法，但不建议）
     */
    public AES_CBC(@KeyLength int keyLength, @PaddingMode int mode) throws GeneralSecurityException {

        if (mode == PKCS5PADDING) {
            _cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } else if (mode == PKCS7PADDING) {
            _cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } else {
            throw new IllegalArgumentException("Unknown padding mode.");
        }

        // The key buffer is sized from the bit length and starts zero-filled: 128 gives 16 bytes,
        // 192 gives 24 and 256 gives 32. Any other value is rejected before a key is ever copied
        // in.
        if (keyLength == AES_128) {
            _key = new byte[AES_128/8];
        } else if (keyLength == AES_192) {
            _key = new byte[AES_192/8];
        } else if(keyLength == AES_256) {
            _key = new byte[AES_256/8];
        } else {
            throw new IllegalArgumentException("Unsupported key length.");
        }
    }

    private String doFinal(byte[] key, byte[] iv, int opmode, String content)
            throws Exception{
        // If PatchProxy reports a registered replacement for this method, its result is returned
        // and the rest of the body is skipped; the same guard opens every method below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, iv, opmode, content}, this, changeQuickRedirect, false, 19083,
                new Class[]{byte[].class, byte[].class, int.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String result = "";

        // At most _key.length bytes are copied, so a longer key is cut: a 32-byte key in a 16-byte
        // buffer uses its first 16 bytes. A shorter key fills only its own length, and the
        // remaining bytes keep what the buffer already held from construction or an earlier call.
        int subLength = (key.length > _key.length) ? _key.length : key.length;
        System.arraycopy(key, 0, _key, 0, subLength);

        subLength = (iv.length > _iv.length) ? _iv.length : iv.length;
        System.arraycopy(iv, 0, _iv, 0, subLength);

        SecretKey keySpec = new SecretKeySpec(_key, "AES");
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(_iv);

        if (opmode == Cipher.ENCRYPT_MODE) {
            _cipher.init(Cipher.ENCRYPT_MODE,keySpec,paramSpec);
            // Encryption takes the content's UTF-8 bytes and Base64-encodes the ciphertext with
            // DEFAULT flags, which wrap long output into lines.
            byte[] encrypted = _cipher.doFinal(content.getBytes("UTF-8"));
            String encryptString = new String(Base64.encode(encrypted,Base64.DEFAULT), "UTF-8");
            result = encryptString;
        }

        if (opmode == Cipher.DECRYPT_MODE) {
            _cipher.init(Cipher.DECRYPT_MODE,keySpec,paramSpec);
            // Decryption reverses those steps: it Base64-decodes, decrypts, then reads the
            // plaintext as UTF-8.
            byte[] base64Input = Base64.decode(content.getBytes(),Base64.DEFAULT);
            byte[] decrypted = _cipher.doFinal(base64Input);
            String decryptString = new String(decrypted,"UTF-8");
            result = decryptString;
        }

        // An opmode other than encrypt or decrypt falls through both branches and returns the
        // empty string.
        return result;
    }

    public String encrypt(String key, String content) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, content}, this, changeQuickRedirect, false, 19084,
                new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Passes the _iv field itself as the IV, so the arraycopy in doFinal copies the buffer
        // onto itself and the current IV stays in place.
        return encrypt(key.getBytes("UTF-8"), _iv, content);
    }

    public String encrypt(String key, String iv, String content) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, iv, content}, this, changeQuickRedirect, false, 19085,
                new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Key and IV strings become UTF-8 bytes; a 16-character ASCII key gives 16 bytes, but
        // non-ASCII characters take more than one byte each.
        return encrypt(key.getBytes("UTF-8"), iv.getBytes("UTF-8"), content);
    }

    /**
     * 加密
     *
     * @param key 16，24或32字节密钥
     * @param iv 16字节的向量
     * @return 加密后的结果，base64
     */
    public String encrypt(byte[] key, byte[] iv, String content)
            throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, iv, content}, this, changeQuickRedirect, false, 19086,
                new Class[]{byte[].class, byte[].class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return doFinal(key, iv, Cipher.ENCRYPT_MODE, content);
    }


    public String decrypt(String key, String content) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, content}, this, changeQuickRedirect, false, 19087,
                new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return decrypt(key.getBytes("UTF-8"), _iv, content);
    }

    public String decrypt(String key, String iv, String content) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, iv, content}, this, changeQuickRedirect, false, 19088,
                new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
       return decrypt(key.getBytes("UTF-8"), iv.getBytes("UTF-8"), content);
    }
    /**
     * 解密
     *
     * @param key 16，24或32字节密钥
     * @param iv  16字节的向量
     * @param content base 64后的密文
     * @return 解密结果
     */
    public String decrypt(byte[] key, byte[] iv, String content)
            throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, iv, content}, this, changeQuickRedirect, false, 19089,
                new Class[]{byte[].class, byte[].class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return doFinal(key, iv, Cipher.DECRYPT_MODE, content);
    }

}
