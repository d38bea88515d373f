/*
 * Forwards a shop action from MallShopListAdapter to the static MallBangShopFragment.collectShop,
 * together with the fragment this callback was built with.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.adapter.MallShopListAdapter;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MallShopItemClickCallback implements MallShopListAdapter.ShopMallListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MallBangShopFragment mallBangShopFragment;

    MallShopItemClickCallback(MallBangShopFragment mallBangShopFragment) {
        this.mallBangShopFragment = mallBangShopFragment;
    }

    @Override
    public final void onShopAction(ShopMallData data, int position) {
        // The position is boxed for PatchProxy; if it reports the call as supported, collectShop
        // is not called at all.
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12958, new Class[]{ShopMallData.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Both the item data and its position go to collectShop unchanged.
        MallBangShopFragment.collectShop(mallBangShopFragment, data, position);
    }
}
