/*
 * Compares timestamps by local calendar day and formats durations as minutes and seconds;
 * formatTime and formatSeconds both end in formatMmSs.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.TimeZone;

/**
 * 处理时间的工具类
 */
public final class TimeUtils {

    public static ChangeQuickRedirect changeRedirect;

    public static boolean isSameDay(long ts1, long ts2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(ts1), new Long(ts2)}, null, changeRedirect, true, 33718, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        long offset = ts1 - ts2; // 是否是同一天的判断可以这样进行
        // The gap test, strict in both directions, runs first as a cheap pre-check; the local day
        // indexes then decide.
        return offset < 24 * 60 * 60 * 1000 && offset > -24 * 60 * 60 * 1000 && toLocalDayIndex(ts1) == toLocalDayIndex(ts2);
    }

    /* 获取时间所在天索引 */
    private static long toLocalDayIndex(long timestamp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeRedirect, true, 33719, new Class[]{Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // The default time zone's offset at that instant, daylight saving included, shifts the
        // timestamp to local time before dividing by a day. Example in UTC+8: 0 gives local
        // 28,800,000 and index 0, while 57,600,000 gives 86,400,000 and index 1, a new local day.
        long localTs = timestamp + TimeZone.getDefault().getOffset(timestamp);
        return localTs / (1000 * 60 * 60 * 24);
    }

    /**
     * 格式化时间为00:00
     */
    public static String formatMmSs(long millis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeRedirect, true, 33720, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Whole hours are dropped: 3,725,000 ms is 1 h 2 min 5 s and formats as 02:05.
            long minute = millis % (60 * 60 * 1000) / (60 * 1000);
            long ss = millis % (60 * 1000) / 1000;
            DecimalFormat df = new DecimalFormat("00");
            String time = df.format(minute) + ":" + df.format(ss);
            return time;
        }
    }

    /** Same as formatMmSs. */
    public static String formatTime(long millis) {
        return formatMmSs(millis);
    }

    /**
     * 格式化时间为00:00
     */
    public static String formatSeconds(int seconds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{seconds}, null, changeRedirect, true, 33721, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // seconds * 1000 is computed in int before the cast, so it wraps for inputs above
        // 2,147,483.
        return formatMmSs((long) (seconds * 1000));
    }
}
