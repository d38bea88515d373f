/*
 * Forwards the adapter's per-wish callback to the fragment's deleteWish, which does the actual
 * removal. The listener itself never touches the wish.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.agilemydang.adapter.ProductCollectionAdapter;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductCollectionRemoveListener implements ProductCollectionAdapter.OnWishItemListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCollectionFragment fragment;

    ProductCollectionRemoveListener(ProductCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWishItemClick(BaseProductInfo.Wish wish) {
        // When PatchProxy reports the call as supported, deleteWish is not called.
        if (PatchProxy.proxy(new Object[]{wish}, this, changeQuickRedirect, false, 6283, new Class[]{BaseProductInfo.Wish.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.deleteWish(wish);
    }
}
