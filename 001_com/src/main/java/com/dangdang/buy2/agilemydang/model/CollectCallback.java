/*
 * Completion callback for CollectRequest: when the RecommendFloorRequest finishes, it copies the
 * response into the owner via bindData, redraws the view holder with it, then clears the owner's
 * request so another load may start.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectCallback implements RequestCallback2 {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectRequest owner;

    CollectCallback(CollectRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6460, new Class[0], void.class).isSupported) {
            return;
        }
        // With the holder gone it returns here, leaving request set.
        if (AgileUtils.isEmptyHolder(owner.holder.get())) {
            return;
        }
        owner.bindData(owner.request);
        owner.holder.get().refresh(owner);
        owner.request = null;
    }
}
