/*
 * Applies a choice from the collect filter popup to the collect activity. It runs the presenter's
 * filter for the current tab type and sets the matching filter title. Each instance serves either
 * the category filter or the stock filter, chosen by flag at construction, and does nothing once
 * the page is closed or when a patch takes the call.
 */
package com.dangdang.buy2.collect;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectActivityFilterListener implements CollectFilterPopupWindow.FilterSelectListener {
	final DDProductCollectActivity activity;
	/**
	 * True for the category filter and false for the stock filter. Every title update below uses
	 * it to choose which title to set.
	 */
	final boolean flag;

	CollectActivityFilterListener(DDProductCollectActivity activity, boolean category) {
		this.activity = activity;
		this.flag = category;
	}

	@Override
	public final void onFilterSelected(CollectFilterPopupWindow.FilterItem item, boolean filter) {
		if (!PatchProxy.isSupport(new Object[]{item, filter ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10814, new Class[]{CollectFilterPopupWindow.FilterItem.class, Boolean.TYPE}, Void.TYPE)) {
			if (!this.activity.isPageClosed()) {
				if (flag) {
					// With filter false and no active filter of this kind, the title is reset to
					// its default text, with false as the last argument.
					if (!this.activity.presenter.hasCategoryFilter() && !filter) {
						this.activity.setFilterTitle(true, this.activity.categoryTitle, false);
					}
				} else if (!this.activity.presenter.hasStockFilter() && !filter) {
					this.activity.setFilterTitle(false, this.activity.stockTitle, false);
				}
				// 替换筛选内容
				if (item != null && filter) {
					this.activity.presenter.filter(this.activity.getTabType(), item.categoryId, item.stockStatus);

					if (flag) {
						// A category id or stock status of "0" restores the default title. Any
						// other value shows the item's name with true as the last argument; for
						// example, categoryId "12" with categoryName "Books" sets "Books".
						if (TextUtils.equals(item.categoryId, "0")) {
							this.activity.setFilterTitle(true, this.activity.categoryTitle, false);
						} else {
							this.activity.setFilterTitle(true, item.categoryName, true);
						}
					} else if (TextUtils.equals(item.stockStatus, "0")) {
						this.activity.setFilterTitle(false, this.activity.stockTitle, false);
					} else {
						this.activity.setFilterTitle(false, item.stockName, true);
					}
				}
			}
		} else {
			PatchProxy.accessDispatch(new Object[]{item, filter ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10814, new Class[]{CollectFilterPopupWindow.FilterItem.class, Boolean.TYPE}, Void.TYPE);
		}
	}
	public static ChangeQuickRedirect patchRedirect;
}
