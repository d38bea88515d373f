/*
 * Before each filter row binds, sets its selection mode and visibility from its filterKey,
 * compared trimmed and lower-cased. price and service rows are hidden and elocation_id rows shown.
 * price, category and location rows become single-select, while service and every other key become
 * multi-select. afterBind does nothing.
 */
package com.dangdang.buy2.legend.filter;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.listener.ItemInterceptor;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterViewBinder implements ItemInterceptor {
	public static ChangeQuickRedirect redirect;
	final LegendFilterFragment fragment;

	FilterViewBinder(final LegendFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void beforeBind(int i, Object data) {
		FilterItem filterItem = (FilterItem) data;
		if (PatchProxy.proxy(new Object[]{i, filterItem}, this, FilterViewBinder.redirect, false, 13963, new Class[]{Integer.TYPE, FilterItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// Rows with an empty key keep whatever flags they already have.
		if (CommonUtils.isEmptyString(filterItem.filterKey)) {
			return;
		}
		Object value = -1;
		String lowerCase;
		switch ((lowerCase = filterItem.filterKey.trim().toLowerCase()).hashCode()) {
			case 106934601: {
				if (lowerCase.equals("price")) {
					value = 0;
					break;
				}
				break;
			}
			case 50511102: {
				if (lowerCase.equals("category")) {
					value = 1;
					break;
				}
				break;
			}
			case 1984153269: {
				if (lowerCase.equals("service")) {
					value = 2;
					break;
				}
				break;
			}
			case 704772192: {
				if (lowerCase.equals("elocation_id")) {
					value = 3;
					break;
				}
				break;
			}
		}
		switch ((int) value) {
			case 0: {
				filterItem.multiSelect = false;
				filterItem.visible = false;
				break;
			}
			// Category rows change only their selection mode; their visibility is left unchanged.
			case 1: {
				filterItem.multiSelect = false;
				break;
			}
			case 2: {
				filterItem.multiSelect = true;
				filterItem.visible = false;
				break;
			}
			case 3: {
				filterItem.visible = true;
				filterItem.multiSelect = false;
				break;
			}
			// Unknown keys only switch to multi-select; visible keeps its current value, such as
			// true from the FilterItem constructor.
			default: {
				filterItem.multiSelect = true;
				break;
			}
		}
	}

	@Override
	public final void afterBind(DDCommonVH ddCommonVH, int n, Object o) {
	}
}
