package com.dangdang.reader.common.utils;

import android.content.Context;

import com.dangdang.zframework.utils.UiUtil;

import java.util.Locale;

/**
 * Formats the reader's sizes and times for display.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The pixels of the given dip on this screen. */
    public static int dip2px(Context context, float dip) {
        return UiUtil.dip2px(context, dip);
    }

    /** A byte count in megabytes with two decimals, e.g. 1572864 gives "1.50M". */
    public static String formatMB(long bytes) {
        return String.format(Locale.US, "%.2fM", bytes / (1024f * 1024f));
    }

    /** The value rounded half up to the given decimals, e.g. 33.333f with 1 gives 33.3f. */
    public static float retainDecimal(float value, int decimals) {
        return new java.math.BigDecimal(Float.toString(value)).setScale(decimals, java.math.RoundingMode.HALF_UP).floatValue();
    }

    public static boolean isStringEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The time as hours and minutes, e.g. "02:35". */
    public static String dateFormatHHmm(long time) {
        return new java.text.SimpleDateFormat("HH:mm", Locale.US).format(new java.util.Date(time));
    }
}
