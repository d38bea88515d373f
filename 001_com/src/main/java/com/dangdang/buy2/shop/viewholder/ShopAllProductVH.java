/*
 * View holder for the all-products floor: the whole row is wired once at construction to send the
 * "link_product_list" action, and binding and recycling defer to BaseShopVH.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @desc 全部商品模块View持有者ViewHolder
 * @class ShopAllProductVH
 */
public class ShopAllProductVH extends BaseShopVH<ShopData> {

    public static ChangeQuickRedirect patchRedirect;

    public ShopAllProductVH(Context context, View itemView) {
        super(context, itemView);
        // Set here rather than in bind because the action carries no per-item data.
        setTrackClick(itemView, "link_product_list");
    }
    /**
     * bind and onRecycled add nothing beyond giving patchRedirect the first chance at the call
     * before the superclass runs.
     */
    @Override
    public final void bind(int position, FloorItem<ShopData> item) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, patchRedirect, false, 23752, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
