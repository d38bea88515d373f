/*
 * Holds shared constants for the product list screen: a page size of 10, two text colors parsed
 * from hex strings and a list of filter parameter names. getSortLabel maps a sort code to its
 * Chinese display label in two switches. The first turns the code into an index and the second
 * turns the index into a label. Codes that aren't listed fall back to the default-sort label.
 */
package com.dangdang.buy2.legendfunny.main;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SortLabels {
    public static final String[] filterKeys;
    public static final int grayColor;
    /**
     * Unlike the other constants this one is not final, so any code can change the page size for
     * everyone at run time.
     */
    public static int pageSize;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int textColor;

    static {
        pageSize = 10;
        textColor = Color.parseColor("#141414");
        grayColor = Color.parseColor("#828282");
        filterKeys = new String[]{"lowp", "highp", "brandid", "city", "is_dangdangsale", "gift_card", "is_outlets", "is_presale", "is_overseas", "is_promo", "is_stock", "mobile_exclusive", "is_special_sale", "is_shop_product"};
    }

    public static String getSortLabel(String str) {
        // Starts at 65535, which matches no case below, so any unknown code reaches the default
        // label.
        char c = 65535;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 14564, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The code must not be null, since a switch on a String calls its hashCode.
        switch (str) {
            case "score_1":
                c = 0;
                break;
            case "review_1":
                c = 1;
                break;
            case "default_0":
                c = 2;
                break;
            case "price_1":
                c = 3;
                break;
            case "price_0":
                c = 4;
                break;
            case "sales_1":
                c = 5;
                break;
            case "time_1":
                c = 6;
                break;
            case "shop":
                c = 7;
                break;
            case "publishdate_0":
                c = '\b';
                break;
        }
        switch (c) {
            case 0:
                return "好评";
            case 1:
                return "评论";
            case 2:
                return "默认排序";
            case 3:
            // Both price codes share one label, so "price_1" and "price_0" both give "价格".
            case 4:
                return "价格";
            case 5:
                return "销量";
            case 6:
                return "最新";
            case 7:
                return "店铺";
            case '\b':
                return "出版时间";
            default:
                return "默认排序";
        }
    }
}
