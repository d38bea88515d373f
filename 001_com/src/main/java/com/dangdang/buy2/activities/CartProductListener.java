package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.listener.AddCartListener;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards add-to-cart taps to the activity's cartHelper. Nothing else is done with the product
 * here.
 */
public final class CartProductListener implements AddCartListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    CartProductListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onAddCart(BaseProductInfo baseProductInfo) {
        if (!PatchProxy.proxy(new Object[]{baseProductInfo}, this, changeQuickRedirect, false, 4234, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            // cartHelper must be set before any tap arrives.
            this.activity.cartHelper.addToCart(baseProductInfo);
        }
    }
}
