/*
 * Opens the link of the shop item in one slot, passing the item's type as both refer and source.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FloorItem item;
    final ShopCouponBinder binder;

    ShopItemClickListener(ShopCouponBinder binder, FloorItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16205, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // The item is fixed when the listener is built, so the link belongs to the bind that
        // created it; each bind sets a new listener on the slot.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), item.linkUrl).setRefer(item.type).setSource(item.type).start();
    }
}
