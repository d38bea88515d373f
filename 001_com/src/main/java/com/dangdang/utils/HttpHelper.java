/*
 * Static helpers for API requests. One sets a request's HTTPS flag, one applies the flag stored in
 * KvStore under FLAG_NEW_HTTP_TO_HTTPS, and one appends an index.php path to a base string.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class HttpHelper {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Passes useHttps straight to the request. apiRequest2 is dereferenced, so it must not be
     * null.
     */
    public static void setHttpsFlag(ApiRequest2 apiRequest2, boolean useHttps) {
        if (PatchProxy.proxy(new Object[]{apiRequest2, new Byte(useHttps ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 38888, new Class[]{ApiRequest2.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (useHttps) {
            apiRequest2.setUseHttps(true);
        } else {
            apiRequest2.setUseHttps(false);
        }
    }

    public static void applyHttpsSetting(Context context, ApiRequest2 apiRequest2) {
        if (PatchProxy.proxy(new Object[]{context, apiRequest2}, null, changeRedirect, true, 38889, new Class[]{Context.class, ApiRequest2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The stored boolean is read on every call, so a change in KvStore takes effect on the
        // next request this is applied to.
        setHttpsFlag(apiRequest2, KvStore.getInstance().getBoolean("FLAG_NEW_HTTP_TO_HTTPS"));
    }

    /**
     * Appends "/index.php?" to str. For str "base" the result is "base/index.php?".
     */
    public static String buildUrl(Context context, Map<String, String> map, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, map, str}, null, changeRedirect, true, 38891, new Class[]{Context.class, Map.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Concatenation runs before nullToEmpty, so a null str becomes the text "null/index.php?"
        // and never an empty string.
        return StringUtils.nullToEmpty(str + "/index.php?");
    }
}
