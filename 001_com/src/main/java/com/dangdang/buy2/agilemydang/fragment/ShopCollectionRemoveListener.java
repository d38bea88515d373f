/*
 * Passes the shop chosen in the adapter's callback to the fragment's static removeCollection,
 * which takes the fragment as its first argument.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.agilemydang.adapter.ShopCollectionAdapter;
import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionRemoveListener implements ShopCollectionAdapter.ShopCollectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopCollectionFragment fragment;

    ShopCollectionRemoveListener(ShopCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCollectionSelected(ShopCollection collection) {
        // If PatchProxy reports the call as supported, the removal is not forwarded.
        if (PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 6298, new Class[]{ShopCollection.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopCollectionFragment.removeCollection(this.fragment, collection);
    }
}
