/*
 * Maps a product status billboard code string to display values: tag and price colours as hex
 * strings, and an int icon code. Codes the colour methods do not know fall back to the same
 * colours as code "1", while the icon method falls back to 9.
 */
package com.dangdang.buy2.magicproduct.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 商品详情状态标签颜色
 */
public final class MagicStatusColor {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * @param billboard 0=灰色; 1=黄色; 2=红色;
     */
    public static String getTagColor(String billboard){
        // A Robust patch result, when present, replaces the mapping; a null billboard makes the
        // string switch throw NullPointerException, which holds for all three methods.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{billboard}, null, patchRedirect, true, 15662, new Class[]{String.class}, String.class);
        if (result.isSupported) {
             return (String) result.result;
        }
        switch (billboard){
            case "0":
                return "#908F94";
            case "1":
                return "#FFDE3A";
            case "2":
                return "#EA0E0E";
            default:
                return "#FFDE3A";
        }
    }

    /**
     * Uses the same codes as getTagColor but different shades for the price text.
     */
    public static String getPriceColor(String billboard){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{billboard}, null, patchRedirect, true, 15663, new Class[]{String.class}, String.class);
        if (result.isSupported) {
             return (String) result.result;
        }
        switch (billboard){
            case "0":
                return "#908F94";
            case "1":
                return "#FFBA1B";
            case "2":
                return "#F84C24";
            default:
                return "#FFBA1B";
        }
    }

    /**
     * Codes "1" to "3" get their own values; everything else, including "0", returns 9.
     */
    public static int getIconCode(String billboard){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{billboard}, null, patchRedirect, true, 15664, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        switch (billboard){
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
