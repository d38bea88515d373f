/*
 * Forwards a cart change from SmallCartView to the search activity, which opens its color and size
 * dialog for the given product.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchCartListener implements SmallCartView.CartChangeListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchCartListener(ActivityStoreSearch activityStoreSearch) {
		super();
		this.activity = activityStoreSearch;
	}

	@Override
	public final void onCartChanged(
			ColorSizeEntity colorSizeEntity, BaseProductInfo productInfo) {
		if (PatchProxy.proxy(new Object[]{colorSizeEntity, productInfo}, this, patchRedirect, false, 3277, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both arguments are passed on unchanged; nothing here checks them for null or puts the
		// product in the cart.
		activity.showColorSizeDialog(colorSizeEntity, productInfo);

	}

}
