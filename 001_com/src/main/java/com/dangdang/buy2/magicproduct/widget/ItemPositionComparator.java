/*
 * Orders MagicVerticalViewPager.ItemInfo objects by ascending position; any other type makes the
 * casts throw ClassCastException.
 */
package com.dangdang.buy2.magicproduct.widget;

import java.util.Comparator;

/**
 * 多页面对象比较器。
 *
 */
public final class ItemPositionComparator implements Comparator {
    ItemPositionComparator() {}

    @Override
    public int compare(Object lhs, Object rhs) {
        MagicVerticalViewPager.ItemInfo llhs = (MagicVerticalViewPager.ItemInfo) lhs;
        MagicVerticalViewPager.ItemInfo rrhs = (MagicVerticalViewPager.ItemInfo) rhs;
        // The subtraction gives the sign of the order, e.g. positions 2 and 5 give -3.
        return llhs.position - rrhs.position;
    }
}
