/*
 * Handles a sort choice from the sort bar. It stores the chosen tag as the fragment's sort key and
 * resets paging to page 1 so the results replace the list. It then reloads and logs an event
 * carrying the parent tab name and the chosen value.
 */
package com.dangdang.buy2.shop.fragment.base;

import com.dangdang.buy2.listener.SubmitCallback;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortSelectListener implements SubmitCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BaseShopProductFragment fragment;

	 SortSelectListener(BaseShopProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSubmit(String id, String value, String tag, boolean filter) {
		if (!PatchProxy.proxy(new Object[]{id, value, tag, Byte.valueOf(filter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23305, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			this.fragment.selectedSortKey = tag;
			this.fragment.pageNumber = 1;
			this.fragment.loadData();
			AppLogger.logEvent(this.fragment.getContext(), 1080, 6884, "", null, 0, "tab=" + this.fragment.parentTabName + "#subTab=" + value);
		}
	}
}
