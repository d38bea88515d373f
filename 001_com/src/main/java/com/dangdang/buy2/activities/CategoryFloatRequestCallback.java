/*
 * Receives the completion of the search request that CategoryFloatSelectListener starts, and moves
 * the follow-up onto the activity's handler by posting a CategoryFloatRequestRunnable. When the
 * handler is null, the completion is dropped and the loading dialog is not dismissed here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryFloatRequestCallback implements ApiRequest.RequestCallback2 {
    final CategoryFloatSelectListener owner;

    CategoryFloatRequestCallback(CategoryFloatSelectListener owner) {
        this.owner = owner;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2577, new Class[0], Void.TYPE).isSupported)
            return;
        if(this.owner.activity.handler != null){
            this.owner.activity.handler.post(new CategoryFloatRequestRunnable(this));
        }
    }


}
