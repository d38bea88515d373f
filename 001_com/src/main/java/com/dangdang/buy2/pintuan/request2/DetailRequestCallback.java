/*
 * Receives the end of a detail request and passes the outcome to the owner's host listener, for
 * the floor position captured at construction.
 */
package com.dangdang.buy2.pintuan.request2;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final DetailRequestPresenter owner;
    final int position;

    DetailRequestCallback(DetailRequestPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21027, new Class[0], Void.TYPE).isSupported)
            return;
        // A checked response that has floor data reports code 1 with that data. A failed check or
        // missing floor data both report null with code 2. The request is read from the owner when
        // the callback runs, so it is whichever request loadItem stored last.
        if (owner.request.checkResponse()){
            if (owner.request.floorData!=null)
                owner.presenter.onDataLoaded(owner.request.floorData,position,1);
            else  owner.presenter.onDataLoaded(null,position,2);
            }
        else
            owner.presenter.onDataLoaded(null,position,2);
    }
}
