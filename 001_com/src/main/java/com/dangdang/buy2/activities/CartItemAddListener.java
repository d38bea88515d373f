package com.dangdang.buy2.activities;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ProductInfoView callback that passes the shown product straight to the activity's
 * smallCartView.addProduct and adds nothing of its own.
 */
public final class CartItemAddListener implements com.dangdang.buy2.cart.view.ProductInfoView {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

CartItemAddListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void showProductInfo(BaseProductInfo paramBaseProductInfo) {
    if (PatchProxy.proxy(new Object[]{paramBaseProductInfo}, this, patchRedirect, false, 5351, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
        return;
    }
	this.activity.smallCartView
			.addProduct(paramBaseProductInfo);
}
}
