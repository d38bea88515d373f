/*
 * Tells whether a string's first character is '0', treating null and empty strings as false.
 */
package com.dangdang.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 零前缀检查工具类
 */
public final class ZeroPrefixChecker {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 检查字符串是否以零开头
     */
    public static boolean isZeroPrefixed(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, patchRedirect, true, 33536, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Only the first character is compared: "0123" and "0" give true, while "10" and " 0" give
        // false.
        return value.substring(0, 1).equals("0");
    }
}
