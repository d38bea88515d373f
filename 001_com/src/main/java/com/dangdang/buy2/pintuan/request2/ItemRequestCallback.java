/*
 * Relays the result of a floor data request to the owner's host listener, using the position fixed
 * when the callback was created.
 */
package com.dangdang.buy2.pintuan.request2;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ItemRequestPresenter owner;
    final int position;

    ItemRequestCallback(ItemRequestPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21024, new Class[0], Void.TYPE).isSupported)
            return;
        // A passing response check with non-null floorData reports code 1 and the data. A failed
        // check or null floorData reports null and code 2. owner.request is read when the callback
        // runs, so it is the request loadItem assigned most recently.
        if (owner.request.checkResponse()) {
            if (owner.request.floorData != null)
                owner.presenter.onDataLoaded(owner.request.floorData, position, 1);
            else owner.presenter.onDataLoaded(null, position, 2);
        } else
            owner.presenter.onDataLoaded(null, position, 2);
    }
}
