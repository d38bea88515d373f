/*
 * Reports whether a string holds at least one character in the ranges U+4E00–U+9FA5 or
 * U+F900–U+FA2D. It tests the string one char at a time and stops at the first hit.
 */
package com.dangdang.loginplug.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

/**
 * 汉字包含检查工具
 *
 */
public final class ChineseCheckUtils {

    public static ChangeQuickRedirect redirector;
    /**
     * 检查汉字包含
     *
     * @param name 待检测的名称
     * @return true - 包含汉字
     */
    public static boolean containsChinese(String name) {
        Object[] args = {name};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        boolean found = false;
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 36518, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The pattern is compiled again on every call, and each char is matched on its own, so
        // only single UTF-16 units in those two ranges count.
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5\\uF900-\\uFA2D]");// 汉字的unicode范围
        // A null name throws here, and an empty string skips the loop and returns false. For "ab中"
        // the loop returns true at index 2.
        for (int i = 0; i < name.length(); i++) {
            found = pattern.matcher(String.valueOf(name.charAt(i))).matches();
            if (found) {
                return found;
            }
        }
        return found;
    }
}
