/*
 * Forwards each product given to showProductInfo to the owning NewProductListActivity's
 * smallCartView through addProduct, unchanged and without checks.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartItemAddListenerAlt implements com.dangdang.buy2.cart.view.ProductInfoView {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

CartItemAddListenerAlt(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void showProductInfo(BaseProductInfo paramBaseProductInfo) {
    // When an installed Robust patch reports isSupported, the patched code handles the call and
    // the cart is left untouched here.
    if (PatchProxy.proxy(new Object[]{paramBaseProductInfo}, this, patchRedirect, false, 5352, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
        return;
    }
	this.activity.smallCartView
			.addProduct(paramBaseProductInfo);
}
}
