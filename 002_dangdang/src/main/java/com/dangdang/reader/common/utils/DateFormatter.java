package com.dangdang.reader.common.utils;

import java.util.Locale;

/**
 * Formats the reader's sizes and times for display.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** A byte count in megabytes with two decimals, e.g. 1572864 gives "1.50M". */
    public static String formatMB(long bytes) {
        return String.format(Locale.US, "%.2fM", bytes / (1024f * 1024f));
    }

    /** The value rounded half up to the given decimals, e.g. 33.333f with 1 gives 33.3f. */
    public static float retainDecimal(float value, int decimals) {
        return new java.math.BigDecimal(Float.toString(value)).setScale(decimals, java.math.RoundingMode.HALF_UP).floatValue();
    }
}
