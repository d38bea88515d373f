/*
 * Connects the product-collection adapter's remove event to ProductCollectionFragment. When a wish
 * is removed from the list, the static removeWish helper is called with the captured fragment and
 * that wish, so the removal work stays inside the fragment.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.agilemydang.adapter.ProductCollectionAdapter;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductCollectionItemListener implements ProductCollectionAdapter.OnWishRemoveListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionFragment fragment;

    ProductCollectionItemListener(ProductCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWishRemove(BaseProductInfo.Wish wish) {
        if (PatchProxy.proxy(new Object[]{wish}, this, patchRedirect, false, 7390, new Class[]{BaseProductInfo.Wish.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCollectionFragment.removeWish(this.fragment, wish);
    }
}
