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

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The text cut to len characters with endFlag after it when it is longer; "" for null. */
    public static String subStringByLenWithEndFlag(String text, int len, String endFlag) {
        if (text == null) {
            return "";
        }
        return text.length() <= len ? text : text.substring(0, len) + endFlag;
    }

    /** Half-width characters turned full-width (the space into the ideographic one), so text wraps evenly. */
    public static String ToDBC(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > 32 && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }
}
