package com.dangdang.zframework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the reader's framework.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /** The time in the given pattern, e.g. "HH:mm". */
    public static String dateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
