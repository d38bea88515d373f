/*
 * Completion callback for AgileSmallAppModel.loadSmallApp. When no patch takes over and the holder
 * is not empty, it fills items, label, info and extra from the owner's PromoFloorRequest. It then
 * calls updateData and clears request, so a later load can start. Otherwise it leaves the owner
 * untouched.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileSmallAppVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmallAppCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileSmallAppModel owner;

    SmallAppCallback(AgileSmallAppModel agileSmallAppModel) {
        owner = agileSmallAppModel;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6476,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                owner.items = owner.request.getItems();
                // label holds the request's more-link and is read back through getLabel.
                owner.label = owner.request.getMoreLink();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                owner.viewRef.get().updateData(owner);
                owner.request = null;
            }
        }
    }
}
