/*
 * Reads feature switches and settings from the shared KvStore singleton by fixed keys, and writes
 * a string set as one comma-joined string. Each method first offers the call to the patch proxy
 * and returns its result when it is supported. Otherwise the method goes to KvStore, which answers
 * false, 0 or "" when a key is absent or the store is not ready.
 */
package com.dangdang.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Set;

/**
 * <pre>
 *     desc   : app开关
 * </pre>
 */
public final class AppSwitches {

    /**
     * Passed to PatchProxy by every method in this class, together with a per-method number,
     * before the normal body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static boolean isNewShare() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25405, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A missing key or an unready store reads as false.
        return KvStore.getInstance().getBoolean("is_new_share");
    }

    public static boolean isProductDownSeckill() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25406, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return KvStore.getInstance().getBoolean("product_down_seckill_android");
    }

    public static boolean isHomeFloorModify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25408, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return KvStore.getInstance().getBoolean("home_floor_modify");
    }

    /**
     * Returns 0 when the key was never written.
     */
    public static int getPwdEncrypt() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25409, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return KvStore.getInstance().getInt("pwd_encrypt");
    }

    /**
     * Returns "" rather than null when no value is stored.
     */
    public static String getUrlOrder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25410, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return KvStore.getInstance().getString("url_order");
    }

    public static String getUrlReverse() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25411, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return KvStore.getInstance().getString("url_reverse");
    }

    /**
     * Stores the set as a single string in KvStore, in the order the set's iterator gives, e.g.
     * {"a","b"} becomes "a,b"; an empty set stores "".
     */
    public static void saveStringSet(String key, Set<String> values) {
        if (PatchProxy.proxy(new Object[]{key, values}, null, patchRedirect, true, 25412, new Class[]{String.class, Set.class},
                             Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        for (String value : values) {
            // Every value gets a leading comma; the step below removes the first one, leaving
            // commas only between values.
            sb.append(",");
            sb.append(value);
        }

        // Guards the delete so an empty set does not fail on deleteCharAt(0).
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }

        KvStore.getInstance().putString(key, sb.toString());
    }

    public static boolean isHotPromotionAtmosphere() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25414, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The default is passed explicitly here; it matches the false the one-argument form uses.
        return KvStore.getInstance().getBoolean("hot_promotion_atmosphere", false);
    }
}
