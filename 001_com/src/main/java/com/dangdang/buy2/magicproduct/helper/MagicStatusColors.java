/*
 * Static lookups that map a status string to a status text color, to a badge color (both as hex
 * strings) and to an int code. Each method starts with the PatchProxy check and otherwise switches
 * on the string.
 */
package com.dangdang.buy2.magicproduct.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 状态颜色
 *
 */
public final class MagicStatusColors {
    public static ChangeQuickRedirect patchRedirect;

    public static String getStatusColor(String status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status}, null, patchRedirect, true, 18661, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null status throws NullPointerException at this switch, while "3" or any other unknown
        // value gets the "1" color.
        switch (status) {
            case "0":
                return "#908F94";
            default: // 默认与 "1" 相同
            case "1":
                return "#FFDE3A";
            case "2":
                return "#EA0E0E";
        }
    }

    public static String getBadgeColor(String status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status}, null, patchRedirect, true, 18662, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (status) {
            case "0":
                return "#908F94";
            default: // 默认与 "1" 相同
            case "1":
                return "#FFBA1B";
            case "2":
                return "#F84C24";
        }
    }

    public static int getStatusCode(String status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status}, null, patchRedirect, true, 18663, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Unlike the color lookups, "0" has no case here and gets the default 9, like any unknown
        // value; a null status throws as above.
        switch (status) {
            case "1":
                return 76;
            case "2":
                return 77;
            case "3":
                return 13;
            default:
                return 9;
        }

    }
}
