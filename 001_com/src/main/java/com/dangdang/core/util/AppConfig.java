/*
 * Static readers for configuration values kept in the default store of the KvStore singleton; each
 * getter reads one fixed key. A missing key or an unavailable store gives false for the switches,
 * 0 for getPwdEncrypt and "" for the URL strings, because the KvStore getters fall back to those
 * defaults. saveStringSet writes the other way, joining a set into one comma-separated string.
 */
package com.dangdang.core.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Set;

/**
 * 读取保存在KV中的配置值
 */
public final class AppConfig {
    /**
     * Hot-patch hook: when a patch for one of these methods is installed here, PatchProxy.proxy
     * reports isSupported and the patch's result is returned in place of the KV read.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 是否显示新版分享界面
     */
    public static boolean isNewShare() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29712, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return KvStore.getInstance().getBoolean("is_new_share");
        }
    }

    /**
     * 商品详情秒杀开关
     */
    public static boolean isProductDownSeckill() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29713, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return KvStore.getInstance().getBoolean("product_down_seckill_android");
        }
    }

    /**
     * 首页楼层是否有修改
     */
    public static boolean isHomeFloorModify() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29715, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return KvStore.getInstance().getBoolean("home_floor_modify");
        }
    }

    /**
     * 密码加密方式
     */
    public static int getPwdEncrypt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29716, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // An unset key reads as 0, since getInt(k) passes 0 as the default.
            return KvStore.getInstance().getInt("pwd_encrypt");
        }
    }

    public static String getUrlOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29717, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // An unset key gives "" rather than null, through getString(k, "").
            return KvStore.getInstance().getString("url_order");
        }
    }

    public static String getUrlReverse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29718, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return KvStore.getInstance().getString("url_reverse");
        }
    }

    /**
     * The set must be non-null. Each item, in the set's iteration order, is prefixed with a comma
     * and the first comma is then removed: {"a", "b"} becomes ",a,b" and then "a,b". The result
     * goes to the default store through putString, not to the "common" store that
     * KvStore.getStringSet reads.
     */
    public static void saveStringSet(String key, Set<String> stringSet) {
        if (!PatchProxy.proxy(new Object[]{key, stringSet}, null, patchRedirect, true, 29719, new Class[]{String.class, Set.class}, Void.TYPE).isSupported) {
            StringBuilder strBuilder = new StringBuilder();
            for (String str : stringSet) {
                strBuilder.append(",").append(str);
            }
            // An empty set leaves the builder empty, so deleteCharAt is skipped and "" is stored.
            if (strBuilder.length() > 0) {
                strBuilder.deleteCharAt(0);
            }

            KvStore.getInstance().putString(key, strBuilder.toString());
        }
    }

    /**
     * 热卖促销气氛开关
     * <p>
     * KV默认false
     */
    public static boolean isHotPromotionAtmosphere() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29721, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Passing false matches the one-argument getBoolean, which also defaults to false.
            return KvStore.getInstance().getBoolean("hot_promotion_atmosphere", false);
        }
    }

    /**
     * 滑块验证码AB测试
     * <p>
     * KV默认false
     */
    public static boolean isSlideVcodeAb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29722, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return KvStore.getInstance().getBoolean("slide_vcode_ab", false);
        }
    }
}
