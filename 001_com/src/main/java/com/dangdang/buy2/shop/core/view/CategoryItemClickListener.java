/*
 * Turns a click in the category tree drawer into navigation: the delegate's presenter receives a
 * "link_cate" action carrying the clicked item's category, and then the end-side drawer is closed.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.Gravity;
import android.view.View;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryItemClickListener implements DDCategoryTreeView.CategoryItemListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopMainViewDelegate delegate;

	CategoryItemClickListener(ShopMainViewDelegate viewDelegate) {
		delegate = viewDelegate;
	}

	@Override
	public final void onCategoryClick(View view, ShopCategoryItem model) {
		// When a Robust hot patch handles this method, its result stands and nothing below runs.
		if (PatchProxy.proxy(new Object[] { view, model }, this, patchRedirect, false, 23189,
                new Class[]{View.class, ShopCategoryItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (model != null) {
			delegate.presenter.dispatchAction("link_cate", "", model.category);
		}
		// This also runs for a null model, so any unpatched click closes the drawer.
		delegate.drawerLayout.closeDrawer(Gravity.END);
	}
}
