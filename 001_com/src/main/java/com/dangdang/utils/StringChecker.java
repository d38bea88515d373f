/*
 * Tells whether a string begins with the char '0'. Null and empty strings return false.
 */
package com.dangdang.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StringChecker {
    public static ChangeQuickRedirect changeRedirect;

    public static boolean startsWithZero(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeRedirect, true, 38903, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The empty check guarantees at least one char before substring(0, 1). "05" gives true and
        // "50" gives false.
        return str.substring(0, 1).equals("0");
    }
}
