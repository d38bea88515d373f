/*
 * Looks up the app's package name and derives a value from an installed package's signing
 * certificate. decryptBySignature chains the steps: getSignature fetches the first signature's
 * bytes, md5Hex turns them into a lowercase hex MD5, and that hex is passed to CryptoUtils.encrypt
 * with the first 16 characters of orig_data. Lookup and hashing errors are printed and become null
 * or an empty string.
 */
package com.lorravex.onepassv2.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorravex.onelogin.security.crypto.CryptoUtils;

import java.security.MessageDigest;

public class SignUtil {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the context's own package name as reported by PackageManager, or null after a
     * NameNotFoundException.
     */
    public static String getAppPackageName(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = null;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
            return packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageName;
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which makes signatures filled in. Only the first
     * signer's certificate bytes are returned. It returns null for an empty name, a failed lookup
     * or a package name mismatch.
     */
    private static byte[] getSignature(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, 64);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (!packageInfo.packageName.equals(packageName)) {
            return null;
        }
        return packageInfo.signatures[0].toByteArray();
    }

    /**
     * Each digest byte becomes two hex characters, high nibble first. For example, 0xA3 gives
     * (0xA3>>>4)&15 = 10, which is 'a', then 0xA3&15 = 3, which is '3', so MD5's 16 bytes give 32
     * characters. The & 15 strips the sign bits added by int promotion. A null input makes digest
     * throw, so the catch returns an empty string.
     */
    private static String md5Hex(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] temp = md.digest(bytes);
            int len = temp.length;
            char[] chars = new char[len << 1];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte byte0 = temp[i];
                int next = k + 1;
                char[] digits = HEX_DIGITS;
                chars[k] = digits[(byte0 >>> 4) & 15];
                k = next + 1;
                chars[next] = digits[byte0 & 15];
            }
            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptBySignature(Context context, String packageName, String orig_data) {
        String decrypted = "";
        try {
            String md5 = md5Hex(getSignature(context, packageName));
            // orig_data needs at least 16 characters. A shorter or null value throws, and the
            // empty string is returned.
            decrypted = CryptoUtils.encrypt(md5, orig_data.substring(0, 16));
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return decrypted;
        }
    }
}
