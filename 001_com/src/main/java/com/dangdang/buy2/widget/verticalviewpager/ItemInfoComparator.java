/*
 * Orders VerticalViewPager.ItemInfo entries by ascending position, using the difference of the
 * positions. For example, positions 3 and 5 give -2, so 3 sorts first. Both arguments must be
 * ItemInfo, or the casts throw ClassCastException.
 */
package com.dangdang.buy2.widget.verticalviewpager;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator {
	public final int compare(Object obj0, Object obj1) {
		com.dangdang.buy2.widget.verticalviewpager.VerticalViewPager.ItemInfo iteminfo = (com.dangdang.buy2.widget.verticalviewpager.VerticalViewPager.ItemInfo) obj0;
		com.dangdang.buy2.widget.verticalviewpager.VerticalViewPager.ItemInfo iteminfo1 = (com.dangdang.buy2.widget.verticalviewpager.VerticalViewPager.ItemInfo) obj1;
		return iteminfo.position - iteminfo1.position;
	}
}
