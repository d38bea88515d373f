/*
 * Keeps the source type, return URL and return name of the last deeplink in the "deeplink-vivo"
 * SharedPreferences file, behind a lazily created singleton. saveDeeplink writes all three with
 * one apply. The getters read them back unless the static enabled flag is off, and then they
 * return fixed fallbacks. clearDeeplink empties the file without the singleton, and parseQuery
 * splits a query string into decoded key/value pairs.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : deeplink跳转的存储
 * </pre>
 */
public class DeeplinkStore {

    private SharedPreferences       prefs;
    private SharedPreferences.Editor editor;

    /**
     * Global switch read by each getter; when false they answer "-1" for the type and "" for the
     * URL and name, whatever is stored.
     */
    public static boolean enabled = true;
    private static DeeplinkStore       instance;
    public static ChangeQuickRedirect patchRedirect;

    private DeeplinkStore(Context context) {
        // Same application-context use as in CommonPrefs, so the singleton holds no Activity.
        prefs = context.getApplicationContext().getSharedPreferences("deeplink-vivo", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static DeeplinkStore getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25551,
                                                        new Class[]{Context.class}, DeeplinkStore.class);
        if (proxyResult.isSupported) {
            return (DeeplinkStore) proxyResult.result;
        }
        if (instance == null) {
            instance = new DeeplinkStore(context);
        }
        return instance;
    }

    /**
     * The three puts share one apply, so they are committed together. A null argument removes that
     * key, and its getter then returns "".
     */
    public final DeeplinkStore saveDeeplink(String weatherFrom, String backUrl, String backName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{weatherFrom, backUrl, backName}, this, patchRedirect, false,
                                                        25552, new Class[]{String.class, String.class, String.class},
                                                        DeeplinkStore.class);
        if (proxyResult.isSupported) {
            return (DeeplinkStore) proxyResult.result;
        }
        editor.putString("DEEPLINK_TYPE", weatherFrom);
        editor.putString("BACK_NAME", backName);
        editor.putString("BACK_URL", backUrl);
        editor.apply();
        return instance;
    }

    public final String getDeeplinkType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25554, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A missing type reads as "", which callers can tell apart from the "-1" that signals the
        // store is disabled.
        return enabled ? prefs.getString("DEEPLINK_TYPE", "") : "-1";
    }

    public final String getBackUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25555, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return enabled ? prefs.getString("BACK_URL", "") : "";
    }

    public final String getBackName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25556, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return enabled ? prefs.getString("BACK_NAME", "") : "";
    }

    /**
     * Opens the same named file with its own editor, so the stored values are cleared even if
     * getInstance was never called.
     */
    public static void clearDeeplink(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25559, new Class[]{Context.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // A second patch-proxy check, which also carries the file name, can end the call before
        // the clear.
        if (PatchProxy.proxy(new Object[]{context, "deeplink-vivo"}, null, patchRedirect, true, 25558,
                             new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("deeplink-vivo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static Map<String, String> parseQuery(String query) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, null, patchRedirect, true, 25560, new Class[]{String.class},
                                                        Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // LinkedHashMap keeps pairs in query order; a repeated key keeps its first position but
        // takes the last value.
        Map<String, String> queryPairs = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            // Null or empty input gives an empty map, never null.
            return queryPairs;
        }
        try {
            if (query.length() > 0) {
                // e.g. "a=1&b=&=2&c%20d=x%2By" yields a→1 and "c d"→"x+y"; "b=" and "=2" are
                // skipped.
                for (String pair : query.split("&")) {
                    int idx = pair.indexOf("=");
                    // idx > 0 rejects pairs with no '=' (idx -1) and pairs with an empty key; idx
                    // < length - 1 rejects pairs with an empty value.
                    if (idx > 0 && idx < pair.length() - 1) {
                        // The pre-increment moves past '=' so the value starts at the next
                        // character.
                        queryPairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(++idx), "UTF-8"));
                    }
                }
            }
        } catch (Exception e) {
            // A malformed escape such as "%zz" makes URLDecoder throw, which ends the loop; pairs
            // parsed before it are still returned.
            e.printStackTrace();
        }
        return queryPairs;
    }
}
