/*
 * Sets a filter option TextView to its selected or unselected look by changing its selected flag,
 * text colour and background drawable together, so one call keeps all three in step.
 */
package com.dangdang.buy2.productlist.filter;

import android.graphics.Color;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterItemStyler {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static void applyItemStyle(TextView item, boolean isSelected) {
		// If an installed patch redirect supports this method, it handles the call and the default
		// styling below is skipped.
		if (PatchProxy.proxy(new Object[]{item, isSelected ? (byte) 1 : 0
		}, null, changeQuickRedirect, true, 18022, new Class[]{
				TextView.class, Boolean.TYPE
		}, Void.TYPE).isSupported) {
			return;
		}
		if (isSelected) {
			item.setSelected(true);
			item.setTextColor(Color.parseColor("#e53e30"));
			item.setBackgroundResource(R.drawable.shape_quick_item_selected);
		} else {
			item.setSelected(false);
			item.setTextColor(Color.parseColor("#969696"));
			item.setBackgroundResource(R.drawable.shape_filter_item_normal);
		}
	}

}
