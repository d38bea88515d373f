/*
 * Reruns the shop search for a category picked in the drawer's tree, resetting sort and filter and
 * logging the choice, then closes the drawer.
 */
package com.dangdang.buy2.activities;

import android.view.Gravity;
import android.view.View;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchCategoryListener implements
		DDCategoryTreeView.CategoryItemListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchCategoryListener(
			ActivityStoreSearch activityStoreSearch) {
		super();
		this.activity = activityStoreSearch;
	}

	@Override
	public final void onCategoryClick(
			View view, ShopCategoryItem item) {
		if (PatchProxy.proxy(new Object[]{view, item}, this, patchRedirect, false, 3272, new Class[]{View.class, ShopCategoryItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null item skips the search and the log, but the drawer still closes.
		if (item != null) {
			// Sort key, filter, sort type and page number go back to defaults so the new category
			// starts fresh, and the keyword view shows the category name.
			activity.sortView.setSortKey("默认");
			activity.searchParams.filter = "";
			activity.searchParams.sortType = "default";
			activity.searchParams.pageNo = 1;
			activity.searchParams.categoryId = item.category;
			activity.searchKeyView.setText(item.name);
			activity.adapter.clear();
			activity.requestSearch(activity.searchParams, false);
			// Event 9001 records the category as categoryId=<id>, for example categoryId=58.
			AppLogger
					.logEvent(
							activity.mContext,
							activity.getPageID(),
							9001,
							"",
							"",
							0,
							"categoryId=" + item.category);
		}
		activity.drawerLayout.closeDrawer(Gravity.END);
	}
}
