/*
 * Completion callback for GrouponRequest: once the PintuanFloorRequest finishes it copies items,
 * header, footer and the more link (as name) into the owner, passes the owner to the holder's
 * updateGroupon, and clears owner.request; when the holder is gone it returns early and request
 * stays set.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrouponCallback implements RequestCallback2 {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    final GrouponRequest owner;

    GrouponCallback(GrouponRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6454, new Class[0], void.class).isSupported) {
            return;
        }
        if (AgileUtils.isEmptyHolder(owner.holder.get())) {
            return;
        }
        owner.items = owner.request.getItems();
        owner.name = owner.request.getMoreLink();
        owner.extra = owner.request.getHeader();
        owner.info = owner.request.getFooter();
        owner.holder.get().updateGroupon(owner);
        owner.request = null;
    }
}
