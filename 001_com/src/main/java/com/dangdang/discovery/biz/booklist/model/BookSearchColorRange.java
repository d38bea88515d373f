/*
 * Describes a highlighted span of text as a start location and a length, and isLegal checks that
 * the span fits in a string of the given length.
 */
package com.dangdang.discovery.biz.booklist.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 书单搜索
 *
 */
public class BookSearchColorRange {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int location;
    public int length;

    public boolean isLegal(int length1) {
        if (location < 0) {
            return false;
        }
        if (length < 0) {
            return false;
        }
        // For example, location 3 and length 4 pass for length1 7 but fail for length1 6.
        if (location + length > length1) {
            return false;
        }
        return true;
    }
}
