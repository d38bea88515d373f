/*
 * Completion callback for HotsallRequest: when the ProductPicFloorRequest finishes it copies
 * items, header and footer into the owner, passes the owner to the holder's updateHotsall, then
 * clears owner.request so loadData can run again; with the holder gone it returns early and
 * request stays set.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotsallCallback implements RequestCallback2 {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    final HotsallRequest owner;

    HotsallCallback(HotsallRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6456, new Class[0], void.class).isSupported) {
            return;
        }
        if (AgileUtils.isEmptyHolder(owner.holder.get())) {
            return;
        }
        owner.items = owner.request.getItems();
        owner.extra = owner.request.getHeader();
        owner.info = owner.request.getFooter();
        owner.holder.get().updateHotsall(owner);
        owner.request = null;
    }
}
