/*
 * Receives a product chosen in a product info view of CollectionActivity and passes it unchanged
 * to addToCart, unless a patch handles the call.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionProductListener implements ProductInfoView {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    CollectionProductListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showProductInfo(BaseProductInfo baseProductInfo) {
        if (PatchProxy.proxy(new Object[]{baseProductInfo}, this, patchRedirect, false, 3828, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.addToCart(baseProductInfo);
    }
}
