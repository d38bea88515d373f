/*
 * Static helpers that turn epoch values and date strings into display text (Chinese month/day
 * patterns, relative labels or playback clock strings) and parse strings back into Date objects or
 * millisecond timestamps. Most public methods first hand their arguments to PatchProxy.proxy with
 * a fixed method number and return the patched result when isSupported is true, running their own
 * body only otherwise. The format, formatDate(String), formatPlayTime and formatTime methods have
 * no hook of their own. Each SimpleDateFormat is created inside the call that uses it, so none is
 * shared between threads.
 */
package com.dangdang.utils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类 <br>
 *
 */
public final class DateUtils {

    /**
     * Hot-patch hook consulted by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The hook under the name the auction floor's inline date formatting passes. */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 时间格式化
     */
    public static String formatDateTimeString(String dateStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr}, null, changeQuickRedirect, true, 33399, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Input must match "yyyy-MM-dd HH:mm:ss". The output drops the year and seconds. Both
        // formatters use the default locale and time zone, so the wall-clock fields pass through
        // unchanged.
        SimpleDateFormat src = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat des = new SimpleDateFormat("MM月dd日 HH:mm");
        try {
            Date date = src.parse(dateStr);
            String value = des.format(new Date(date.getTime()));
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * time is taken in seconds, not milliseconds: it is multiplied by 1000 before formatting, so
     * 60 becomes 60,000 ms.
     */
    public static String formatMonthDayTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 33400, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        SimpleDateFormat des = new SimpleDateFormat("MM月dd日 HH:mm");
        try {
            String value = des.format(new Date(1000 * time));
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike formatMonthDayTime, time here is already in milliseconds. Zero returns the literal
     * "0". Otherwise the year is printed only when it differs from the current year.
     */
    public static String formatRelativeDate(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 33401, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (time == 0) {
            return "0";
        }
        try {
            Calendar now = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(time);

            int year = now.get(Calendar.YEAR);
            int year1 = date.get(Calendar.YEAR);

            // Both patterns in this branch use Locale.CHINA, whereas the other formatters in this
            // class use the default locale.
            if (year == year1) {
                return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(time);
            } else {
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 利用SimpleDateFormat类，通过指定的模式来解析字符串为Date类型，且初始化SimpleDateFormat时采用语言环境敏感参数中的格式化字符串生成SimpleDateFormat
     *
     * @param pattern 指定的模式
     * @param s Date字符串
     * @return Date对象
     * @throws ParseException
     */
    public static final Date parseDate(String pattern, String s) throws ParseException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pattern, s}, null, changeQuickRedirect, true, 33404, new Class[]{String.class, String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }

        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
        try {
            return simpledateformat.parse(s);
        } catch (ParseException parseexception) {
            // Rethrows a fresh ParseException with the same message and error offset, so callers
            // still see where parsing stopped.
            throw new ParseException(parseexception.getMessage(), parseexception.getErrorOffset());
        }
    }

    /**
     * 根据传入的以毫秒为单位时间长度newTime，得到以当前时间currentTime为基础时间的相对时间格式化显示结果<br>
     *
     * @param newTime 要显示的时间
     * @param currentTime 当前时间
     */
    public static String formatRelativeTime(long newTime, long currentTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(newTime), new Long(currentTime)}, null, changeQuickRedirect, true, 33408, new Class[]{long.class, long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The empty string is the result for a time at or after currentTime.
        String formatRelativeTime = "";
        if (newTime >= currentTime) {
            return formatRelativeTime;
        }

        long delTime = currentTime - newTime;
        // The thresholds are int arithmetic; 48 hours is 172,800,000 ms, well below
        // Integer.MAX_VALUE, so nothing overflows. A gap under 300,000 ms gives "刚刚" with no clock
        // time.
        if (delTime < 5 * 60 * 1000) {
            return "刚刚";
        }
        String pattern;
        if (delTime < 24 * 60 * 60 * 1000) {
            pattern = "HH:mm";
        } else if (delTime < 48 * 60 * 60 * 1000) {
            pattern = "HH:mm";
            formatRelativeTime = "昨天 ";
        } else if (new Date(newTime).getYear() == new Date(currentTime).getYear()) {
            pattern = "MM月dd日 HH:mm";
        } else {
            pattern = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        return formatRelativeTime + sdf.format(newTime);
    }

    /**
     * 把日期转化成指定的日期格式
     */
    public static String formatDate(Date date, String format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, format}, null, changeQuickRedirect, true, 33411, new Class[]{Date.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String value = "";
        // A null date yields an empty string rather than an exception.
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            value = simpleDateFormat.format(date);
        }
        return value;
    }

    /**
     * 将日期字符串转化成java.util.Date对象
     * 若转化失败不做处理，仅将Exception打印
     * **/
    public static Date parseDateQuietly(String dateStr, String format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr, format}, null, changeQuickRedirect, true, 33413, new Class[]{String.class, String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }

        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // On a ParseException the trace is printed and null is returned; parse errors of other
            // types are not caught here.
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 把字符串后面的秒数截掉。（一般是为了前端显示）
     */
    public static String stripSeconds(final String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 33419, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String res = "";
        if (CommonUtils.isEmptyString(time)) {
            return res;
        }
        res = time;
        // Strings longer than five characters lose their last three, so "12:34:56" becomes
        // "12:34", while the five-character "12:34" comes back unchanged. Input that
        // CommonUtils.isEmptyString reports as empty gives "".
        if (time.length() > 5) {
            int cutFactor = 3;
            res = time.substring(0, time.length() - cutFactor);
        }
        return res;
    }

    /**
     * 时间转化为时间戳
     * **/
    public static long parseTimeMillis(String dateStr, String format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr, format}, null, changeQuickRedirect, true, 33421, new Class[]{String.class, String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }

        Date date = parseDateQuietly(dateStr, format);
        // Zero is the failure value, so an unparseable string and the epoch itself both give 0.
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    /** "yyyy-MM-dd HH:mm:ss" as shown to the user; see formatDateTimeString. */
    public static String format(String dateStr) {
        return formatDateTimeString(dateStr);
    }

    /**
     * Same conversion as format; both reach the patch hook only through formatDateTimeString.
     */
    public static String formatDate(String dateStr) {
        return formatDateTimeString(dateStr);
    }

    /** Same as formatTime. */
    public static String formatPlayTime(long millis) {
        return formatTime(millis);
    }

    /** Playback time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(long millis) {
        // Negative input is clamped to zero and truncated to whole seconds. For 3,725,000 ms: 3725
        // s, hours 1, minutes (3725 / 60) % 60 = 2, seconds 5, giving "1:02:05". 125,000 ms gives
        // "02:05". Locale.US keeps the digits ASCII.
        long seconds = Math.max(millis, 0L) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
