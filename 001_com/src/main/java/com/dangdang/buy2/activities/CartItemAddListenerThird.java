/*
 * Hands every product reported through showProductInfo to smallCartView.addProduct on the
 * NewProductListActivity given at construction, with no filtering or changes of its own.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartItemAddListenerThird implements com.dangdang.buy2.cart.view.ProductInfoView {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

CartItemAddListenerThird(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void showProductInfo(BaseProductInfo paramBaseProductInfo) {
    // If a hot-fix patch claims this method, the patched body runs instead and addProduct is
    // skipped.
    if (PatchProxy.proxy(new Object[]{paramBaseProductInfo}, this, patchRedirect, false, 5353, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
        return;
    }
	this.activity.smallCartView
			.addProduct(paramBaseProductInfo);
}
}
