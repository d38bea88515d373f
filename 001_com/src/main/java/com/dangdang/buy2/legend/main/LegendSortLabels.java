/*
 * Holds constants for the product list's sort bar: text colors, filter keys and a sortLimit.
 * getSortLabel turns a sort key string into the label shown for it, first mapping the key to an
 * intermediate code and then the code to a label string.
 */
package com.dangdang.buy2.legend.main;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LegendSortLabels {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is a mutable static, not final, so any code can change it for the whole process.
     */
    public static int sortLimit = 10;
    public static final int TEXT_DARK = Color.parseColor("#141414");
    public static final int TEXT_GRAY = Color.parseColor("#828282");
    /** The sort bar's list/grid switch and filter while there is nothing to switch or filter. */
    public static final int TEXT_GRAY_DISABLED = Color.parseColor("#CCCCCC");
    public static final String[] FILTER_KEYS = {
            "is_dangdangsale", "gift_card", "is_outlets", "is_presale", "is_overseas", "is_promo", "is_stock", "mobile_exclusive", "is_special_sale", "is_shop_product"
    };

    /**
     * A null key throws NullPointerException, because a switch on a String calls hashCode on it.
     * An unknown key gets code -1 and falls to the default label, which is the same label that
     * default_0 gets.
     */
    public static String getSortLabel(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                s
        }, null, patchRedirect, true, 17194, new Class[] {
                java.lang.String.class
        }, java.lang.String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        // Starts at 1, so review_1, whose case sets nothing, keeps code 1.
        int sortType = 1;
        switch(s) {
            case "publishdate_0":
                sortType = 8;
                break;

            case "default_0":
                sortType = 2;
                break;

            case "time_1":
                sortType = 6;
                break;

            case "price_0":
                sortType = 4;
                break;

            case "price_1":
                sortType = 3;
                break;

            case "review_1":
                break;

            case "shop":
                sortType = 7;
                break;

            case "sales_1":
                sortType = 5;
                break;

            case "score_1":
                sortType = 0;
                break;

            default:
                sortType = -1;
                break;
        }
        switch(sortType) {
            case 0:
                return "\u597D\u8BC4";

            case 1:
                return "\u8BC4\u8BBA";

            case 2:
                return "\u9ED8\u8BA4\u6392\u5E8F";

            // Both price directions share one label: price_0 gives code 4 and price_1 gives code
            // 3, and both return the same string.
            case 3:
            case 4:
                return "\u4EF7\u683C";

            case 5:
                return "\u9500\u91CF";

            case 6:
                return "\u6700\u65B0";

            case 7:
                return "\u5E97\u94FA";

            case 8:
                return "\u51FA\u7248\u65F6\u95F4";

            default:
                return "\u9ED8\u8BA4\u6392\u5E8F";
        }
    }

}
