/*
 * Forwards product clicks to the list activity's small cart view, which receives the clicked
 * product through its addProduct method.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartAddListenerOne implements ProductCallback {
	public static ChangeQuickRedirect patchRedirect;

    CartAddListenerOne(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void onProductClick(com.dangdang.model.BaseProductInfo vo) {
        // When a Robust patch redirect handles this call, isSupported is true and the body is
        // skipped, so no product reaches the cart.
        if (PatchProxy.proxy(new Object[]{vo}, this, patchRedirect, false, 4220, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.smallCartView.addProduct(vo);
    }
    final NewProductListActivity activity;
}
