/*
 * Passes the shop adapter's wish-click event on to the store fragment, with the clicked position
 * unchanged.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.adapter.ShopCollectionAdapter2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreIndexListener implements ShopCollectionAdapter2.OnWishClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreFragment fragment;

    MyCollectionStoreIndexListener(MyCollectionStoreFragment myCollectionStoreFragment) {
        this.fragment = myCollectionStoreFragment;
    }

    @Override // com.dangdang.adapter.ShopCollectionAdapter2.OnWishClickListener
    public final void onWishClick(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 11059, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The index is forwarded without a range check, so onShopSelected must cope with any value
        // the adapter reports.
        this.fragment.onShopSelected(i);
    }
}
