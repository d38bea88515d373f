/*
 * Passes a shop click in the mall shop list, with its data and position, to the owning fragment's
 * access$10900 method, which does the handling.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.adapter.MallShopListAdapter;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopListItemListener implements MallShopListAdapter.ShopClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final MallBangShopFragment fragment;

    ShopListItemListener(MallBangShopFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void onShopClick(ShopMallData shopData, int position) {
        if (!PatchProxy.proxy(new Object[]{shopData, new Integer(position)}, this, quickRedirect, false, 11008, new Class[]{ShopMallData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Both arguments are passed on unchanged; unless a patch supports the call, this
            // listener adds no logic of its own.
            MallBangShopFragment.access$10900(this.fragment, shopData, position);
        }
    }
}
