/*
 * Completion callback for AgileWeiMengModel.loadWeiMeng. When no patch takes over and the holder
 * is not empty, it copies six values from the owner's ProductFloorDetailRequest, passes the owner
 * to onWeimengData and clears request. With an empty holder nothing changes.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileWeiMengVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeiMengCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileWeiMengModel owner;

    WeiMengCallback(AgileWeiMengModel agileWeiMengModel) {
        owner = agileWeiMengModel;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6472,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                owner.items = owner.request.getCategories();
                // Targets differ from their sources: subtitle gets the more-link, tags gets the
                // products and title gets the tips.
                owner.subtitle = owner.request.getMoreLink();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                owner.tags = owner.request.getProducts();
                owner.title = owner.request.getTips();
                owner.viewRef.get().onWeimengData(owner);
                owner.request = null;
            }
        }
    }
}
