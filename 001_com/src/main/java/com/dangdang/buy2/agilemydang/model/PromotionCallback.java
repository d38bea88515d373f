/*
 * Completion callback for AgilePromotion. After the patch check and an isEmptyHolder check on the
 * weakly held holder, it copies items, header and footer from the owner's request, calls
 * updateData and clears request. Both the copy and the clear are skipped when the holder is empty.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgilePromotionVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgilePromotion owner;

    PromotionCallback(AgilePromotion agilePromotion) {
        owner = agilePromotion;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6470,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                owner.items = owner.request.getItems();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                // The fields are set first, so updateData reads this load's values.
                owner.viewRef.get().updateData(owner);
                owner.request = null;
            }
        }
    }
}
