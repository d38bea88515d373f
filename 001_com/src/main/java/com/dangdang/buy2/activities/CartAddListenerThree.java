/*
 * Forwards product clicks to the list activity's small cart view in the same way as the other
 * cart-add listeners; only the patch method index differs.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartAddListenerThree implements ProductCallback {
	public static ChangeQuickRedirect patchRedirect;

    CartAddListenerThree(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void onProductClick(BaseProductInfo vo) {
        // If the patch proxy reports isSupported, the call returns before the product is added to
        // the cart.
        if (PatchProxy.proxy(new Object[]{vo}, this, patchRedirect, false, 4222, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.smallCartView.addProduct(vo);
    }
    final NewProductListActivity activity;
}
