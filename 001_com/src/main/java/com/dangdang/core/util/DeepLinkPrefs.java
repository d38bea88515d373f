/*
 * Stores one pending deep-link record (a type, a back URL and a back name) in a private
 * preferences file, behind a lazily created shared instance. saveDeepLink writes all three values
 * together, and the getters read them back unless the static enabled switch forces fallback
 * values. clearPrefs empties the file without using the instance. parseQuery is a standalone
 * helper that turns a URL query string into decoded pairs.
 */
package com.dangdang.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeepLinkPrefs {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * When false, getDeepLinkType returns "-1" and the back getters return empty strings, whatever
     * is stored.
     */
    public static boolean enabled = true;
    private static DeepLinkPrefs instance = null;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    /**
     * The application context is used so the instance does not keep the caller's activity alive.
     */
    private DeepLinkPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("deeplink-vivo", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The instance is created on the first call with that caller's context; contexts passed on
     * later calls are ignored.
     */
    public static DeepLinkPrefs getInstance(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 29864, new Class[]{Context.class}, DeepLinkPrefs.class);
        if (proxy.isSupported) {
            return (DeepLinkPrefs) proxy.result;
        }
        if (instance == null) {
            instance = new DeepLinkPrefs(context);
        }
        return instance;
    }

    /**
     * apply updates memory at once and writes to disk in the background, so the getters see the
     * new values immediately. The method returns the shared instance.
     */
    public final DeepLinkPrefs saveDeepLink(String deeplinkType, String backUrl, String backName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{deeplinkType, backUrl, backName}, this, changeRedirect, false, 29865, new Class[]{String.class, String.class, String.class}, DeepLinkPrefs.class);
        if (proxy.isSupported) {
            return (DeepLinkPrefs) proxy.result;
        }
        editor.putString("DEEPLINK_TYPE", deeplinkType);
        editor.putString("BACK_NAME", backName);
        editor.putString("BACK_URL", backUrl);
        editor.apply();
        return instance;
    }

    public final String getDeepLinkType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 29867, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // While enabled, a type that was never saved reads as the empty string.
        return enabled ? prefs.getString("DEEPLINK_TYPE", "") : "-1";
    }

    public final String getBackUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 29868, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return enabled ? prefs.getString("BACK_URL", "") : "";
    }

    public final String getBackName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 29869, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return enabled ? prefs.getString("BACK_NAME", "") : "";
    }

    /**
     * Clears every key in the file, not only the three deep-link keys, through a fresh editor.
     * Being static, it needs no instance.
     */
    public static void clearPrefs(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 29872, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second patch check runs before the clear; if either check reports support, the clear
        // is skipped.
        if (PatchProxy.proxy(new Object[]{context, "deeplink-vivo"}, null, changeRedirect, true, 29871, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor ed = context.getApplicationContext().getSharedPreferences("deeplink-vivo", Context.MODE_PRIVATE).edit();
        ed.clear();
        ed.apply();
    }

    /**
     * Example: "a=1&b=&=c&flag&d=x%20y" yields {a=1, d=x y}. A pair is kept only when its first
     * '=' is neither its first nor its last character, so "k=a=b" gives k -> "a=b". A duplicate
     * key keeps the last value but stays at the first key's position, because LinkedHashMap keeps
     * insertion order. Null or empty input gives an empty map, and the result is never null.
     */
    public static Map<String, String> parseQuery(String query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query}, null, changeRedirect, true, 29873, new Class[]{String.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Map<String, String> queryParams = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return queryParams;
        }
        try {
            if (query.length() > 0) {
                String[] params = query.split("&");
                for (String temp : params) {
                    int index = temp.indexOf("=");
                    if (index > 0 && index < temp.length() - 1) {
                        try {
                            String key = URLDecoder.decode(temp.substring(0, index), "UTF-8");
                            String value = URLDecoder.decode(temp.substring(index + 1), "UTF-8");
                            queryParams.put(key, value);
                        } catch (Exception e) {
                            // A malformed escape such as "%zz" makes URLDecoder throw. That pair
                            // is skipped and the later pairs are still parsed.
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On any other failure, the pairs parsed before it are still returned.
            e.printStackTrace();
        }
        return queryParams;
    }
}
