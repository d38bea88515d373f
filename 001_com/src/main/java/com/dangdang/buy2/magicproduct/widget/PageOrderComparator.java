/*
 * Orders MagicVerticalViewPager.PageItem objects by ascending position by subtracting the
 * positions. Both arguments must be PageItem instances, or the cast throws ClassCastException.
 */
package com.dangdang.buy2.magicproduct.widget;

import java.util.Comparator;

public final class PageOrderComparator implements Comparator {
    PageOrderComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        final MagicVerticalViewPager.PageItem pi1 = (MagicVerticalViewPager.PageItem) o1;
        final MagicVerticalViewPager.PageItem pi2 = (MagicVerticalViewPager.PageItem) o2;
        return pi1.position - pi2.position;
    }
}
