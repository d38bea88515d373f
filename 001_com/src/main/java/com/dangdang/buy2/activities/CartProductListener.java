package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards add-to-cart taps to the activity's small cart view. Nothing else is done with the product
 * here.
 */
public final class CartProductListener implements ProductCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    CartProductListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onProductClick(BaseProductInfo baseProductInfo) {
        if (!PatchProxy.proxy(new Object[]{baseProductInfo}, this, changeQuickRedirect, false, 4234, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            // smallCartView must exist before any tap arrives.
            this.activity.smallCartView.addProduct(baseProductInfo);
        }
    }
}
