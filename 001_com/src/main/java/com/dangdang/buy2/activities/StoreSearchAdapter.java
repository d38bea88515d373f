/*
 * Chooses the row layout for shop search results from the activity's gridMode flag.
 * getItemViewType returns 1 in grid mode and 2 otherwise, and getLayoutId maps 1 to the
 * large-image item layout and 2 to the list item layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ModelStoreSearch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StoreSearchAdapter extends org.byteam.superadapter.SimpleMulItemViewType {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchAdapter(ActivityStoreSearch activityStoreSearch) {
		super();
		this.activity = activityStoreSearch;
	}

	@Override
	public final int getItemViewType(int position,
			Object item) {
		ModelStoreSearch.ModelStoreSearchItem searchItem = (ModelStoreSearch.ModelStoreSearchItem) item;
		// When PatchProxy takes the call, its boxed Integer result is returned in place of the
		// gridMode choice.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), searchItem}, this, patchRedirect, false, 3278, new Class[]{int.class, ModelStoreSearch.ModelStoreSearchItem.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return activity.gridMode ? 1 : 2;
	}

	@Override
	public final int getLayoutId(int type) {
		switch (type) {
		case 1:// 大图
			return R.layout.store_product_datu_item;
		case 2:// 列表
			return R.layout.store_products_item;
		}
		// Any other type yields 0, which is not a layout resource.
		return 0;
	}
}
