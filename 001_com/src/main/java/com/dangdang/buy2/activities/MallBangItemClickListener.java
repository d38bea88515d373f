package com.dangdang.buy2.activities;

import com.dangdang.adapter.MallBangAdapter;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes a shop tap and its list index on to the activity's gotoShop.
 */
public final class MallBangItemClickListener implements MallBangAdapter.ShopClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangActivity activity;

    MallBangItemClickListener(MallBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShopClick(ShopMallData shop, int index) {
        if (PatchProxy.proxy(new Object[]{shop, Integer.valueOf(index)}, this, changeQuickRedirect, false, 4839, new Class[]{ShopMallData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The index is passed through unchanged, so it matches the adapter row that was tapped.
        MallBangActivity.toggleShopCollect(activity, shop, index);
    }
}
