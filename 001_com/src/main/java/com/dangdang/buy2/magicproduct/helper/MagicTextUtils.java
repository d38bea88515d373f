/*
 * Static helpers for the magic product page: a price prefix, an icon-font prefix, a countdown in
 * milliseconds, a span range check, colour styling for a high, medium or low level label, and a
 * check for highlighted service types. Each method first lets a Robust patch answer in its place,
 * and the methods share no state.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MagicTextUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static String formatPrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, null, patchRedirect, true, 15667, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prepends the yuan sign, e.g. "19.9" gives "¥19.9"; a null price gives "¥null".
        StringBuilder stringBuilder = new StringBuilder("¥");
        stringBuilder.append(price);
        return stringBuilder.toString();
    }

    public static String prefixIconFont(Context context, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str}, null, patchRedirect, true, 15668, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Puts the icon-font glyph from the string resource in front of the text.
        stringBuilder.append(context.getString(R.string.icon_font_67c));
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static long getRemainingMillis(long endTime, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(endTime), context}, null, patchRedirect, true, 15669, new Class[]{Long.TYPE, Context.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // endTime is in seconds: the current time in seconds minus the CommonUtils.getCacheSize
        // value is subtracted from it, and the difference is scaled to milliseconds, e.g. endTime
        // 1000, now 900 s and offset 0 give 100000. A past endTime gives a negative result.
        return (endTime - ((System.currentTimeMillis() / 1000) - CommonUtils.getCacheSize(context))) * 1000;
    }

    public static boolean isValidRange(SpannableStringBuilder builder, int start, int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, new Integer(start), new Integer(end)}, null, patchRedirect, true, 15670, new Class[]{SpannableStringBuilder.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (start < 0 || start > builder.length() || end > builder.length()) {
            return false;
        } else {
            return true;
        }
    }

    public static void applyLevelStyle(EasyTextView view, String level) {
        if (!PatchProxy.proxy(new Object[]{view, level}, null, patchRedirect, true, 15671, new Class[]{EasyTextView.class, String.class}, Void.TYPE).isSupported) {
            // Levels 高, 中 and 低 (high, medium, low) get red, grey and green backgrounds with
            // matching text; any other level, including null, leaves the view unchanged.
            if (TextUtils.equals(level, "高")) {
                view.setSolidColor(Color.parseColor("#FEDBDB"));
                view.setTextColor(Color.parseColor("#FF6D6D"));
            } else if (TextUtils.equals(level, "中")) {
                view.setSolidColor(Color.parseColor("#F0F0F0"));
                view.setTextColor(Color.parseColor("#BEBEBE"));
            } else if (TextUtils.equals(level, "低")) {
                view.setSolidColor(Color.parseColor("#D9F5D2"));
                view.setTextColor(Color.parseColor("#6AC652"));
            }
        }
    }

    public static boolean isHighlightType(String serviceName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceName}, null, patchRedirect, true, 15672, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if ("4".equals(serviceName)) {
            return true;
        } else {
            if ("3".equals(serviceName)) {
                return true;
            }
            return false;
        }
    }
}
