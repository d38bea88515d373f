/*
 * Turns strings into int, long, float and double without throwing. Null, empty or unparsable text
 * gives 0 or a caller-given default, and a parse failure is printed or logged instead of rethrown.
 * The to* methods do the work after asking the hot-fix hook, and the parse*-style methods below
 * only forward to them. formatAmount and getPageCount add small rounding and fallback rules on
 * top.
 */
package com.dangdang.core.utils;

import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NumberParser {
    public static int toInt(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 25603, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            // parseInt neither trims nor accepts a decimal point: " 5", "5.0" and "3000000000"
            // (beyond int range) all give 0.
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    public static int toInt(String text, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Integer(defaultValue)}, null, patchRedirect, true, 25604, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (TextUtils.isEmpty(text)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    public static double toDouble(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 25606, new Class[]{String.class}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else if (TextUtils.isEmpty(text)) {
            return 0.0d;
        } else {
            // Double.parseDouble ignores surrounding whitespace, so " 2.5 " gives 2.5 here, while
            // the same spacing fails in toInt; "1,299" still gives 0.
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                DebugLog.debug(e.getMessage());
                return 0.0d;
            }
        }
    }

    public static double toDouble(String text, double defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Double(defaultValue)}, null, patchRedirect, true, 25607, new Class[]{String.class, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else if (TextUtils.isEmpty(text)) {
            return defaultValue;
        } else {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    public static float toFloat(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 25610, new Class[]{String.class}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        } else if (!TextUtils.isEmpty(text)) {
            try {
                return Float.parseFloat(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0.0F;
    }

    public static float toFloat(String text, float defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Float(defaultValue)}, null, patchRedirect, true, 25611, new Class[]{String.class, Float.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        } else if (TextUtils.isEmpty(text)) {
            return defaultValue;
        } else {
            try {
                // Commas are removed before parsing, so "1,299.5" gives 1299.5, where the
                // one-argument toFloat gives 0 for the same text.
                return Float.parseFloat(text.replace(",", ""));
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    public static long toLong(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 25612, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            // Wider range than toInt: "3000000000" parses here.
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Hot-fix hook passed to PatchProxy.proxy by each to* method; the forwarding methods below
     * have no hook of their own.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Every method from here down to parse only forwards to a to* method, so it shares that
     * method's empty and failure results, and a change to a to* method changes all of its aliases.
     */
    public static int parseInt(String text) {
        return toInt(text);
    }

    public static int parseInt(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    public static int parseIntOrZero(String text) {
        return toInt(text);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    /** An id such as a province or city code. */
    public static int parseNumber(String text) {
        return toInt(text);
    }

    public static long parseLong(String text) {
        return toLong(text);
    }

    public static float parseFloat(String text) {
        return toFloat(text);
    }

    public static float parseFloat(String text, float defaultValue) {
        return toFloat(text, defaultValue);
    }

    public static float parseFloatOrDefault(String text, float defaultValue) {
        return toFloat(text, defaultValue);
    }

    public static float toFloatOrDefault(String text, float defaultValue) {
        return toFloat(text, defaultValue);
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }

    public static double parseDouble(String text, double defaultValue) {
        return toDouble(text, defaultValue);
    }

    public static double parseDoubleOrZero(String text) {
        return toDouble(text);
    }

    public static double parse(String text) {
        return toDouble(text);
    }

    /** An amount rounded to two decimals: "12.345" gives 12.35. */
    public static float formatAmount(String text) {
        // Scales to hundredths, rounds half up with Math.round to a long, and divides by 100f so
        // the result is a float: "7.006" gives 700.6, then 701, then 7.01. Empty text gives 0.
        return Math.round(toDouble(text) * 100d) / 100f;
    }

    /** The page count, or the fallback when the answer gave none. */
    public static int getPageCount(int pageCount, int fallback) {
        // Zero and negative counts both count as missing: (0, 1) gives 1, while (3, 1) gives 3.
        return pageCount > 0 ? pageCount : fallback;
    }
}
