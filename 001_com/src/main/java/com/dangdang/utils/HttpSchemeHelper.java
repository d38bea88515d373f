/*
 * Sets an ApiRequest to HTTPS or HTTP from the FLAG_NEW_HTTP_TO_HTTPS boolean in KvStore. It also
 * builds a base URL by appending "/index.php?" to a host. Each method first lets the patch
 * redirect supply its own behaviour.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.core.utils.KvStore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * HTTP/HTTPS 协议辅助类
 */
public final class HttpSchemeHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 根据配置设置请求使用 HTTP 还是 HTTPS 协议
     */
    public static void configureHttps(Context context, ApiRequest request) {
        if (PatchProxy.proxy(new Object[]{context, request}, null, patchRedirect, true, 33523, new Class[]{Context.class, ApiRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is read on every call, so a change in KvStore applies to the next request
        // configured here.
        setUseHttpsOrNot(request, KvStore.getInstance().getBoolean("FLAG_NEW_HTTP_TO_HTTPS"));
    }

    /**
     * 构建请求的基础 URL
     */
    public static String buildBaseUrl(Context context, Map<String, String> map, String host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, map, host}, null, patchRedirect, true, 33524, new Class[]{Context.class, Map.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result is the host followed by "/index.php?"; for example, a host h gives
        // "h/index.php?".
        return StringUtils.nullToEmpty(host + "/index.php?");
    }

    private static void setUseHttpsOrNot(ApiRequest apiRequest, boolean useHttps) {
        if (PatchProxy.proxy(new Object[]{apiRequest, Byte.valueOf(useHttps ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 33522, new Class[]{ApiRequest.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag passes through unchanged: true selects HTTPS and false selects HTTP.
        if (useHttps) {
            apiRequest.setUseHttps(true);
        } else {
            apiRequest.setUseHttps(false);
        }
    }
}
