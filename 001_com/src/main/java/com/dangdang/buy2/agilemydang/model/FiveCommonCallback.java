/*
 * Completion callback for FiveCommonRequest: when the FloorDetailRequest2 finishes it copies
 * items, header and footer from the response into the owner, refreshes the weakly held
 * AgileFiveCommonVH, and then clears owner.request so a later loadData can start again; if the
 * holder is gone it returns early and request stays set.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FiveCommonCallback implements RequestCallback2 {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    final FiveCommonRequest owner;

    FiveCommonCallback(FiveCommonRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6450, new Class[0], void.class).isSupported) {
            return;
        }
        if (AgileUtils.isEmptyHolder(owner.holder.get())) {
            return;
        }
        owner.items = owner.request.getItems();
        owner.extra = owner.request.getHeader();
        owner.info = owner.request.getFooter();
        owner.holder.get().refresh(owner);
        owner.request = null;
    }
}
