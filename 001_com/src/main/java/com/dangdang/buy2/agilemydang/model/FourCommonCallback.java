/*
 * Completion callback for FourCommonRequest: copies items, header and footer from the finished
 * FloorDetailRequest2 into the owner, redraws the AgileFourCommonVH only when that holder is not
 * bound to a different request, and clears owner.request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileFourCommonVH;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FourCommonCallback implements RequestCallback2 {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    final FourCommonRequest owner;

    FourCommonCallback(FourCommonRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6452, new Class[0], void.class).isSupported) {
            return;
        }
        if (AgileUtils.isEmptyHolder(owner.holder.get())) {
            return;
        }
        owner.items = owner.request.getItems();
        owner.extra = owner.request.getHeader();
        owner.info = owner.request.getFooter();
        AgileFourCommonVH vh = owner.holder.get();
        // refresh only when the holder tracks no request or this very one
        if (!PatchProxy.proxy(new Object[]{owner}, vh, AgileFourCommonVH.changeQuickRedirect, false, 6633, new Class[]{FourCommonRequest.class}, void.class).isSupported
                && (vh.floorData.data == null || owner == vh.floorData.data)) {
            vh.refresh(owner);
        }
        // Cleared whether or not the refresh ran.
        owner.request = null;
    }
}
