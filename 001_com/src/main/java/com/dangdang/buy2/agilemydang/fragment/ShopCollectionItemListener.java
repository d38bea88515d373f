/*
 * Forwards a shop-collection selection from ShopCollectionAdapter to the static
 * ShopCollectionFragment.handleCollectionSelected. It passes the fragment captured at construction
 * together with the chosen ShopCollection, unless a Robust patch takes over. The listener keeps no
 * state beyond that fragment reference.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.agilemydang.adapter.ShopCollectionAdapter;
import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionItemListener implements ShopCollectionAdapter.ShopCollectionListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopCollectionFragment fragment;

    ShopCollectionItemListener(ShopCollectionFragment shopCollectionFragment) {
        this.fragment = shopCollectionFragment;
    }

    @Override
    public final void onCollectionSelected(ShopCollection shopCollection) {
        if (PatchProxy.proxy(new Object[]{shopCollection}, this, patchRedirect, false, 7405, new Class[]{ShopCollection.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopCollectionFragment.handleCollectionSelected(this.fragment, shopCollection);
    }
}
