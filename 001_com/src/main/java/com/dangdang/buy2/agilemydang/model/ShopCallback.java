/*
 * Completion callback for AgileShopModel.requestData. It fills items from the request's shops,
 * label from its more-link, and info and extra from the header and footer. It then calls the
 * holder's updateData and clears request. Nothing happens when a patch takes over the call or
 * isEmptyHolder reports the holder empty.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileShopVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileShopModel owner;

    ShopCallback(AgileShopModel agileShopModel) {
        owner = agileShopModel;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6474,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                // Replaces any list set earlier through setItems.
                owner.items = owner.request.getShops();
                owner.label = owner.request.getMoreLink();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                owner.viewRef.get().updateData(owner);
                owner.request = null;
            }
        }
    }
}
