/*
 * Loads one floor's footer data. loadItem fills a FooterRequest with the pids and the floor id and
 * type of the item at the given position, then sends it asynchronously with a callback bound to
 * that position.
 */
package com.dangdang.buy2.pintuan.request2;

import com.dangdang.buy2.pintuan.contract.page.PintuanParams;
import com.dangdang.buy2.pintuan.request.FooterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 项目名称：buy2
 * 类名称：FooterRequestPresenter
 */
public class FooterRequestPresenter extends BaseItemPresenter {
    public static ChangeQuickRedirect patchRedirect76;
    FooterRequest request;

    @Override
    public final void loadItem(int position) {
        // Checks its own static redirect field, not the base class's patchRedirect.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect76, false, 21028, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // No floor info means no item list to index into, so the call ends without a request.
        if (getItems() == null)
            return;
        PintuanParams params = (PintuanParams) presenter.getParams();
        request = new FooterRequest(context);
        request.requestKey = requestKey;
        request.setShowLoading(false);
        request.setFloorId(getItems().get(position).getFloorId());
        request.setPids(params.getPids());
        request.setFloorType(getItems().get(position).getFloorType());
        request.setRequestTag(FooterRequestPresenter.class.getName());
        // Storing the request in a field lets FooterRequestCallback read its response and
        // floorData once the request completes.
        request.asyncJsonRequest(new FooterRequestCallback(this, position));
    }
}
