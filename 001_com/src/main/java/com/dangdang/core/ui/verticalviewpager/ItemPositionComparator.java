/*
 * Sorts the pager's ItemInfo records by ascending position; both arguments must be ItemInfo
 * instances or the casts throw ClassCastException.
 */
package com.dangdang.core.ui.verticalviewpager;

import java.util.Comparator;

public final class ItemPositionComparator implements Comparator {

	ItemPositionComparator() {
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		VerticalViewPager.ItemInfo lhsItem = (VerticalViewPager.ItemInfo)lhs;
		VerticalViewPager.ItemInfo rhsItem = (VerticalViewPager.ItemInfo)rhs;

		return lhsItem.position - rhsItem.position;
	}
}
