/*
 * Assembles request URLs in a caller-owned StringBuffer, appending in place and returning the same
 * buffer so that calls can be chained. A caller first appends scheme, host and path with
 * appendHost, appendHostByKey, appendBaseHost, appendSecureUrl or appendSearchUrl. It then adds
 * parameters with appendParam and the shared device and session fields with appendCommonParams.
 * Each method first asks PatchProxy and returns its result instead when that result is supported.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UrlBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StringBuffer appendHost(StringBuffer buffer, String url, Context activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, url, activity}, null, changeQuickRedirect, true, 33374, new Class[]{StringBuffer.class, String.class, Context.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        buffer.append("http://");
        buffer.append(CommonUtils.getHbHost(activity));
        buffer.append(url);
        return buffer;
    }

    /**
     * Same shape as appendHost, but the host is looked up by key through
     * CommonUtils.getModuleHost; appendSecureUrl falls back to this method.
     */
    public static StringBuffer appendHostByKey(StringBuffer buffer, String url, Context activity, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, url, activity, key}, null, changeQuickRedirect, true, 33375, new Class[]{StringBuffer.class, String.class, Context.class, String.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        buffer.append("http://");
        buffer.append(CommonUtils.getModuleHost(activity, key));
        buffer.append(url);
        return buffer;
    }

    /**
     * Same shape again, with the host taken from CommonUtils.getWriteBookHost.
     */
    public static StringBuffer appendBaseHost(StringBuffer buffer, String url, Context act) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, url, act}, null, changeQuickRedirect, true, 33376, new Class[]{StringBuffer.class, String.class, Context.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        buffer.append("http://");
        buffer.append(CommonUtils.getWriteBookHost(act));
        buffer.append(url);
        return buffer;
    }

    /**
     * Uses https for non-debug builds and for debug builds whose AppPreferences domain flag equals
     * "4". Any other debug flag gets plain http through appendHostByKey. The host comes from
     * getModuleHost for key in every branch.
     */
    public static StringBuffer appendSecureUrl(StringBuffer buffer, String url, Context activity, String key, Boolean production) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, url, activity, key, production}, null, changeQuickRedirect, true, 33377, new Class[]{StringBuffer.class, String.class, Context.class, String.class, Boolean.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        String type = AppPreferences.getDomainFlag(activity);
        if (!AppConfig.isDebug(activity)) {
            buffer.append("https://");
            buffer.append(CommonUtils.getModuleHost(activity, key));
            buffer.append(url);
            return buffer;
        } else if (type.equals("4")) {
            buffer.append("https://");
            buffer.append(CommonUtils.getModuleHost(activity, key));
            buffer.append(url);
            return buffer;
        } else {
            return appendHostByKey(buffer, url, activity, key);
        }
    }

    public static StringBuffer appendParam(StringBuffer buffer, String param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, param}, null, changeQuickRedirect, true, 33378, new Class[]{StringBuffer.class, String.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        // The short form never treats the parameter as first, so it is always preceded by '&'.
        return appendParam(buffer, param, false);
    }

    public static StringBuffer appendParam(StringBuffer buffer, String param, boolean first) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, param, new Byte(first ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33379, new Class[]{StringBuffer.class, String.class, Boolean.TYPE}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        // With first=true the parameter is appended bare, for the slot right after '?'. Otherwise
        // '&' goes before it, so "a=1" followed by "b=2" gives "a=1&b=2".
        if (first) {
            buffer.append(param);
        } else {
            buffer.append("&");
            buffer.append(param);
        }
        return buffer;
    }

    public static StringBuffer appendCommonParams(StringBuffer buffer, Context activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, activity}, null, changeQuickRedirect, true, 33380, new Class[]{StringBuffer.class, Context.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        // The default passes first=false, which means the session token is never added by this
        // overload.
        return appendCommonParamsInternal(buffer, activity, false);
    }

    public static StringBuffer appendCommonParams(StringBuffer buffer, Context activity, boolean first) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, activity, new Byte(first ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33381, new Class[]{StringBuffer.class, Context.class, Boolean.TYPE}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        return appendCommonParamsInternal(buffer, activity, first);
    }

    private static StringBuffer appendCommonParamsInternal(StringBuffer buffer, Context activity, boolean first) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buffer, activity, new Byte(false ? (byte) 1 : (byte) 0), new Byte(first ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33382, new Class[]{StringBuffer.class, Context.class, Boolean.TYPE, Boolean.TYPE}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        // Seconds since the epoch, less the value CommonUtils.getCacheSize returns for this
        // context.
        long timestamp = (System.currentTimeMillis() / 1000) - CommonUtils.getCacheSize(activity);
        // Each field begins with '&' and joins whatever the buffer already ends with; after
        // "...?a=1" the result reads
        // "...?a=1&timestamp=...&client_version=...&user_client=android&udid=...".
        buffer.append("&timestamp=");
        buffer.append(timestamp);
        buffer.append("&client_version=");
        buffer.append(CommonUtils.getVersionName(activity));
        buffer.append("&user_client=android");
        buffer.append("&udid=");
        buffer.append(CommonUtils.getDeviceToken(activity));
        buffer.append("&union_id=");
        buffer.append(CommonUtils.getDeviceKey(activity));
        buffer.append("&permanent_id=");
        buffer.append(CommonUtils.getUid(activity));
        // The token is added, through appendParam with its leading '&', only when first is true
        // and a session id exists.
        if (first && !TextUtils.isEmpty(CommonUtils.getSessionId(activity))) {
            buffer = appendParam(buffer, "token=" + CommonUtils.getSessionId(activity));
        }
        // Ends with a bare current-millisecond value that has no key, so the URL differs on each
        // call.
        buffer.append("&");
        buffer.append(System.currentTimeMillis());
        return buffer;
    }

    public static StringBuffer appendSearchUrl(Context act, StringBuffer url, String related, String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{act, url, related, s}, null, changeQuickRedirect, true, 33391, new Class[]{Context.class, StringBuffer.class, String.class, String.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        // Without a related key, or while ApiHostResolver.prefixCache is null or empty, this
        // behaves as appendHost(url, s, act).
        if (CommonUtils.isEmptyString(related)) {
            return appendHost(url, s, act);
        }
        if (ApiHostResolver.prefixCache == null || ApiHostResolver.prefixCache.size() <= 0) {
            return appendHost(url, s, act);
        }
        String base_prefix = ApiHostResolver.prefixCache.get(related);
        if (!CommonUtils.isEmptyString(base_prefix)) {
            url.append(base_prefix + "?");
            return url;
        }
        return appendHost(url, s, act);
    }
}
