/*
 * Chooses a view type for each filter row from its type and filterKey. type is trimmed and
 * lower-cased: address gives 0, price gives 2, and anything else gives 1. A filterKey of
 * elocation_id then overrides every one of these with 3.
 */
package com.dangdang.buy2.legend.filter;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FilterAdapter extends DefaultVHCallback {
	public static ChangeQuickRedirect redirect;
	final LegendFilterFragment fragment;

	FilterAdapter(final LegendFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getItemType(final int n, final Object data) {
		final FilterItem filterItem = (FilterItem) data;
		int itemType = 1;
		// A supported redirect result is returned in place of the whole computation below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{n, filterItem}, this, FilterAdapter.redirect, false, 13962, new Class[]{Integer.TYPE, FilterItem.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		Object value = -1;
		String lowerCase;
		// Example: type " Price " becomes "price" and maps to view type 2, unless filterKey is
		// elocation_id.
		switch ((lowerCase = filterItem.type.trim().toLowerCase()).hashCode()) {
			case -1147692044:
				if (lowerCase.equals("address")) {
					value = 0;
					break;
				}
				break;
			case 106934601:
				if (lowerCase.equals("price")) {
					value = 1;
					break;
				}
				break;
		}
		switch ((int) value) {
			case 0: {
				itemType = 0;
				break;
			}
			case 1: {
				itemType = 2;
				break;
			}
			default: {
				break;
			}
		}
		// location items always use their own view type
		final String key = filterItem.filterKey.trim().toLowerCase();
		if (key.equals("elocation_id")) {
			return 3;
		}
		return itemType;
	}
}
