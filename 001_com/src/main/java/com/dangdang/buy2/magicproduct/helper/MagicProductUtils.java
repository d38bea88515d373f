/*
 * Static helpers for the product page: a price string, an icon-prefixed string, a countdown length
 * in milliseconds, a span-range check, styling of a level label, and a level-code test. Each
 * method first calls PatchProxy.proxy with changeQuickRedirect, and when the result reports
 * isSupported it returns that result instead of running the body. The methods share no state and
 * can be called in any order.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MagicProductUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Prefixes the yen sign through String.format, so "12.50" becomes "¥12.50" and a null price
     * yields "¥null".
     */
    public static String formatPrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, null, changeQuickRedirect, true, 18666, new Class[]{String.class}, String.class);
        return result.isSupported ? (String) result.result : String.format("¥%s", price);
    }

    /**
     * Prepends the string resource icon_font_67c to pricePre; context must be non-null to resolve
     * it.
     */
    public static String withIconPrefix(Context context, String pricePre) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pricePre}, null, changeQuickRedirect, true, 18667, new Class[]{Context.class, String.class}, String.class);
        return result.isSupported ? (String) result.result : context.getString(R.string.icon_font_67c) + pricePre;
    }

    /**
     * Works in whole seconds and then scales to milliseconds: endTime minus (current seconds minus
     * StringUtils.getServerTime(context)), times 1000. For example, endTime 1000, current seconds
     * 900 and a server value of -50 give 1000 - 950 = 50, so 50000 ms. The result is negative once
     * endTime has passed, and the integer division drops the clock's sub-second part.
     */
    public static long countdownMillis(long endTime, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(endTime), context}, null, changeQuickRedirect, true, 18668, new Class[]{long.class, Context.class}, long.class);
        return result.isSupported ? ((Long) result.result).longValue() : ((endTime - ((System.currentTimeMillis() / 1000) - StringUtils.getServerTime(context))) * 1000);
    }

    /**
     * True when start lies in 0..length and end is at most length; for a builder of length 5, (5,
     * 5) passes and (6, 6) fails.
     */
    public static boolean isValidRange(SpannableStringBuilder spannable, int start, int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spannable, start, end}, null, changeQuickRedirect, true, 18669, new Class[]{SpannableStringBuilder.class, int.class, int.class}, boolean.class);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : start >= 0 && start <= spannable.length() && end <= spannable.length();
    }

    /**
     * Only the exact labels 高, 中 and 低 (high, medium, low) set the background and text colours;
     * any other value, including null, leaves the view's current colours in place.
     */
    public static void applyLevelStyle(EasyTextView tv, String str) {
        if (PatchProxy.proxy(new Object[]{tv, str}, null, changeQuickRedirect, true, 18670, new Class[]{EasyTextView.class, String.class}, void.class).isSupported) {
            return;
        }
        if (TextUtils.equals(str, "高")) {
            tv.setBgColor(Color.parseColor("#FEDBDB"));
            tv.setTextColor(Color.parseColor("#FF6D6D"));
        } else if (TextUtils.equals(str, "中")) {
            tv.setBgColor(Color.parseColor("#F0F0F0"));
            tv.setTextColor(Color.parseColor("#BEBEBE"));
        } else if (TextUtils.equals(str, "低")) {
            tv.setBgColor(Color.parseColor("#D9F5D2"));
            tv.setTextColor(Color.parseColor("#6AC652"));
        }
    }

    /**
     * Matches only the literal strings "4" and "3", so null or any other code, including "03",
     * returns false.
     */
    public static boolean isHighOrMidLevel(String levelType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{levelType}, null, changeQuickRedirect, true, 18671, new Class[]{String.class}, boolean.class);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : "4".equals(levelType) || "3".equals(levelType);
    }
}
