/*
 * Logs category selection in the tree list: each item click records event 9001 for the delegate's
 * page, with a "category=<name>" detail built from the tapped node.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.TreeListAdapter;
import com.dangdang.buy2.shop.view.treelist.TreeNode;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryItemSelectListener implements TreeListAdapter.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopMainViewDelegate delegate;

	CategoryItemSelectListener(ShopMainViewDelegate viewDelegate) {
		delegate = viewDelegate;
	}

	@Override
	public final void onItemClick(View view, TreeNode treeNode, int position) {

		// Precondition: every node passed here must be a ShopCategoryItem, or this cast throws
		// ClassCastException before the patch check.
		ShopCategoryItem shopCategoryItem = (ShopCategoryItem) treeNode;

		// The inverted check logs only when no hot patch has handled the click.
		if (!PatchProxy.proxy(new Object[] { view, shopCategoryItem, Integer.valueOf(position) }, this, patchRedirect, false, 23190, new Class[] { View.class, ShopCategoryItem.class, Integer.TYPE }, Void.TYPE).isSupported) {
			AppLogger.logEvent(this.delegate.context, this.delegate.pageId, 9001, "", "", 0, "category=" + shopCategoryItem.name);
		}
	}
}
