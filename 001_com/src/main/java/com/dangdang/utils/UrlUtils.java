package com.dangdang.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class UrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, String> parseParams(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 33187, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // A null url throws here, and a url without "://" yields null rather than an empty map.
        int offset = url.indexOf("://");
        if (offset < 0) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        String schem = url.substring(0, "://".length() + offset);
        params.put("action", schem);
        if (schem.length() >= url.length()) {
            return params;
        }
        // Text after "://" is split on '&' and then '='. Pieces that do not give exactly two
        // parts, such as "flag" or "a=b=c", are dropped, and a later duplicate key overwrites an
        // earlier one.
        String[] kvParams = url.substring(schem.length()).split("&");
        for (String kvParam : kvParams) {
            String[] kv = kvParam.split("=");
            if (kv.length == 2) {
                // Several att[] values would collide, so each is stored under "att[]_" plus the
                // part before ':'. For example, "att[]=10:20" becomes key "att[]_10" with value
                // "10:20".
                if (kv[0].equals("att[]")) {
                    String key = buildAttributeKey(kv[0], kv[1]);
                    if (!TextUtils.isEmpty(key)) {
                        params.put(key, kv[1]);
                    }
                } else {
                    params.put(kv[0], kv[1]);
                }
            }
        }
        return params;
    }

    public static String getPathAfterScheme(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 33188, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int offset = url.indexOf("://");
        if (offset < 0) {
            return null;
        }
        String schem = url.substring(0, "://".length() + offset);
        if (schem.length() >= url.length()) {
            return null;
        }
        return url.substring(schem.length());
    }

    public static Map<String, String> parseUrlAndType(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 33189, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        int offset = url.indexOf("://");
        if (offset < 0) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        String schem = url.substring(0, "://".length() + offset);
        if (schem.length() >= url.length()) {
            return params;
        }
        String s = url.substring(schem.length());
        // lastIndexOf picks the final "type=", and everything from there on is cut from the url. A
        // type is recorded only when at least one character follows "type=".
        int typeIndex = s.lastIndexOf("type=");
        if (typeIndex != -1 && typeIndex >= 0 && typeIndex + "type=".length() < s.length()) {
            params.put("type", s.substring("type=".length() + typeIndex));
            s = s.substring(0, typeIndex);
        }
        if (s.startsWith("url=")) {
            s = s.substring("url=".length());
        }
        // Drops the '&' that was left before "type=" once that part has been cut off.
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        params.put("url", s);
        return params;
    }

    /**
     * Each entry is prefixed with '&', so the result starts with '&' ("&a=1&b=2") and is empty for
     * an empty map. Order follows the map's iteration, and values are not encoded.
     */
    public static String buildQueryString(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 33190, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append("&");
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }

    public static String buildAttributeKey(String key, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 33191, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty key or value, or a value that does not split into exactly two parts on ':',
        // gives "", which parseParams treats as a skip.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return "";
        }
        String[] kv = value.split(":");
        if (kv.length != 2) {
            return "";
        }
        return "att[]_" + kv[0];
    }

    public static Bundle fillFilterBundle(String redirectURL, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{redirectURL, savedInstanceState}, null, changeQuickRedirect, true, 33192, new Class[]{String.class, Bundle.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        if (savedInstanceState == null) {
            // A null bundle is replaced, so a Bundle is always returned: either the caller's own
            // or a new one.
            savedInstanceState = new Bundle();
        }
        // The link is URL-decoded before parsing and must contain "://" after decoding, since
        // parseParams would otherwise return null and the get calls would throw. Keys absent from
        // the link are stored as null.
        Map<String, String> m = parseParams(URLDecoder.decode(redirectURL));
        savedInstanceState.putString("bang_name_text", m.get("bang_name_text"));
        savedInstanceState.putString("cat_path_text", m.get("cat_path_text"));
        savedInstanceState.putString("onelevelsingle", m.get("onelevelsingle"));
        savedInstanceState.putString("twolevelsingle", m.get("twolevelsingle"));
        savedInstanceState.putString("time_region", m.get("time_region"));
        return savedInstanceState;
    }

    public static Bundle parseShopBundle(Context ct, String url, String cat_path, String msg, int isAct, String actLogByCat) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ct, url, cat_path, msg, new Integer(isAct), actLogByCat}, null, changeQuickRedirect, true, 33193, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Parameters are read by position, not by name: the first gives link_type and shop_id, the
        // second activity_id, and the third only the isold marker. For example,
        // "shop_id=123&act=9&isold=1" yields link_type "shop_id", shop id "123", activity_id "9"
        // and is_old_native_shop true.
        String[] params = url.split("&");
        String link_type = "";
        String shopID = "";
        String isActive = null;
        boolean notCatPage = false;
        if (params.length >= 3 && params[2] != null && params[2].contains("=")) {
            String[] a = params[2].split("=");
            if (a.length == 2 && "isold".equals(a[0])) {
                notCatPage = true;
            }
        }
        if (params.length >= 2 && params[1] != null && params[1].contains("=")) {
            String[] b = params[1].split("=");
            if (b.length == 2) {
                if ("isold".equals(b[0])) {
                    notCatPage = true;
                } else if ("category_name".equals(b[0])) {
                    isActive = null;
                } else {
                    isActive = b[1];
                }
            }
        }
        if (params.length > 0 && params[0] != null && params[0].contains("=")) {
            String[] c = params[0].split("=");
            link_type = c[0];
            if (c.length == 2) {
                // An isold first parameter leaves no shop id, so the method ends up returning
                // null.
                if ("isold".equals(c[0])) {
                    shopID = null;
                    notCatPage = true;
                } else {
                    shopID = c[1];
                }
            }
        }
        // Only a non-empty shop id produces a Bundle, and its "action" entry keeps the whole url;
        // otherwise the result is null.
        if (!TextUtils.isEmpty(shopID)) {
            Bundle bundle = new Bundle();
            bundle.putString("link_type", link_type);
            bundle.putString("shop_id", shopID);
            bundle.putString("log_str", cat_path);
            bundle.putString("activity_id", isActive);
            bundle.putString("action", url);
            bundle.putBoolean("is_old_native_shop", notCatPage);
            return bundle;
        }
        return null;
    }

    public static Bundle buildSearchBundle(String key, String paraSearchParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, paraSearchParams}, null, changeQuickRedirect, true, 33194, new Class[]{String.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        if (!CommonUtils.isEmptyString(key)) {
            bundle.putString("hint_word", key);
            if ("-1".equals(paraSearchParams)) {
                paraSearchParams = "search://key=" + key;
            }
            bundle.putString("link_url", paraSearchParams);
        }
        return bundle;
    }

    /** A link as the dispatcher takes it: null becomes empty, surrounding blanks are dropped. */
    public static String format(String url) {
        return url == null ? "" : url.trim();
    }
}
