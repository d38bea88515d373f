package com.dangdang.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StringUtils {
    public static ChangeQuickRedirect patchRedirect;
    // 判断字符串是否为empty或null或"null"
    public static boolean isEmptyOrNullText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 33651, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }

    /**
     * Has no patch hook, so its behaviour cannot be replaced at runtime.
     */
    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    public static boolean isNullOrEmpty(@Nullable String text){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text},null,patchRedirect,true,33649,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported)
            return (Boolean)proxyResult.result;
        // A second patch id is checked too, so either patch can supply the result.
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{text},null,patchRedirect,true,33650,new Class[]{String.class},Boolean.TYPE);
        if(innerResult.isSupported)
            return (Boolean)innerResult.result;

        return text == null || text.isEmpty();
    }

}
