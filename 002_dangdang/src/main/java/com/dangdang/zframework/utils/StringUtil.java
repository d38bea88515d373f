package com.dangdang.zframework.utils;

/**
 * String helpers of the reader's framework.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** A file name's extension without the dot ("a.IFO" gives "IFO"); "" when it has none. */
    public static String getExpName(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
