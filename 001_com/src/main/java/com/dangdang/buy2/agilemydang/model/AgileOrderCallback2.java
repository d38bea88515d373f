/*
 * Completion callback for an order floor load. It copies the status list from the pin-tuan
 * request, and items, express orders, header and footer from the owner's main request, into the
 * owner. It then refreshes the holder if that holder is still reachable. Unlike the other
 * callbacks, it does not call isEmptyHolder, and it clears owner.request even when the holder is
 * gone.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.PinTuanListRequest;
import com.dangdang.buy2.agilemydang.viewholder.AgileOrderVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileOrderCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileOrderDataLoader owner;
    final PinTuanListRequest src;

    AgileOrderCallback2(AgileOrderDataLoader agileOrderDataLoader, PinTuanListRequest pinTuanListRequest) {
        owner = agileOrderDataLoader;
        src = pinTuanListRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6468,
                new Class[0], Void.TYPE).isSupported) {
            AgileOrderDataLoader agileOrderDataLoader = owner;
            // Statuses come from src, the separate request passed in, not from owner.request.
            agileOrderDataLoader.statusList = src.pinTuanItems;
            agileOrderDataLoader.items = agileOrderDataLoader.request.getItems();
            owner.orderList = owner.request.getExpressOrders();
            owner.callback = owner.request.getHeader();
            owner.task = owner.request.getFooter();
            AgileOrderVH holder = owner.holderRef.get();
            if (holder != null) {
                holder.updateData(owner);
            }
            owner.request = null;
        }
    }
}
