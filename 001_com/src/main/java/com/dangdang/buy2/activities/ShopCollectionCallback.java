/*
 * Item-click listener for the shop collection list: a click on position i opens the activity's
 * operate dialog for that item, unless a Robust patch takes over the call.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.ShopCollectionAdapter2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionCallback implements ShopCollectionAdapter2.ShopItemClickListener {
    final ShopCollectionActivity activity;

    ShopCollectionCallback(ShopCollectionActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onItemClick(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 5468, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter's index is passed on unchanged.
        this.activity.showOperateDialog(i);
    }
}
