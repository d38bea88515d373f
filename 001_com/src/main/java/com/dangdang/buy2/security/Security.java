/*
 * Gateway to the native security library. A static block loads the library when the class is first
 * used. The native methods expose a public key, time codes and AES-128-CBC helpers, and rsaEncrypt
 * hands data to RSA.
 */
package com.dangdang.buy2.security;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Security {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Loading is tried twice. If both attempts fail, the error is only logged, and any later
        // native call in this class throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("ddsecurity");
        } catch (Throwable e) {
            try {
                System.loadLibrary("ddsecurity");
            } catch (Throwable ee) {
                DebugLog.error("Security", ee.toString());
            }
        }
    }

    private Security() {
    }

    native static String public_key();

    public native static String live_time_code();

    public native static String default_time_code();

    public native static String encrypt_aes128_cbc(String buffer);

    public native static String decrypt_aes128_cbc(String buffer);

    /**
     * 特定的RSA加密
     */
    public static String rsaEncrypt(byte[] data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19092,
                new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return RSA.encryptData(data);
    }
}
