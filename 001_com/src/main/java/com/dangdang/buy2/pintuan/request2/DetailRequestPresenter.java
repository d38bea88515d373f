/*
 * Loads one floor's detail data. loadItem builds a DetailRequest from the floor item at the given
 * position and the host's pintuan params, and its callback reports the result back for that same
 * position.
 */
package com.dangdang.buy2.pintuan.request2;

import com.dangdang.buy2.pintuan.contract.page.PintuanParams;
import com.dangdang.buy2.pintuan.request.DetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 项目名称：buy2
 * 类名称：DetailRequestPresenter
 */
public class DetailRequestPresenter extends BaseItemPresenter {
    public static ChangeQuickRedirect patchRedirect75;
    DetailRequest request;

    @Override
    public final void loadItem(int position) {
        // Uses its own static redirect field, separate from the base class's patchRedirect.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect75, false, 21025, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Without floor info there is no item to read an id or type from, so no request is sent.
        if (getItems() == null)
            return;
        PintuanParams params = (PintuanParams) presenter.getParams();
        request = new DetailRequest(context);
        request.requestKey = requestKey;
        request.setShowLoading(false);
        request.setPids(params.getPids());
        request.setFloorId(getItems().get(position).getFloorId());
        request.setFloorType(getItems().get(position).getFloorType());
        request.setRequestTag(DetailRequestPresenter.class.getName());
        // The callback carries position so the host can match the asynchronous result to the floor
        // that asked for it. The request is kept in a field because the callback reads it from
        // there.
        request.asyncJsonRequest(new DetailRequestCallback(this, position));
    }
}
