/*
 * Loads one floor's item data. loadItem builds a FloorDataRequest from the host's pids and the
 * floor id and type at the given position, then fires it asynchronously with a callback that
 * remembers the position.
 */
package com.dangdang.buy2.pintuan.request2;

import com.dangdang.buy2.pintuan.contract.page.PintuanParams;
import com.dangdang.buy2.pintuan.request.FloorDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 项目名称：buy2
 * 类名称：ItemRequestPresenter
 */
public class ItemRequestPresenter extends BaseItemPresenter {
    public static ChangeQuickRedirect patchRedirect74;
    FloorDataRequest request;

    @Override
    public final void loadItem(int position) {
        // Checks its own static redirect field, separate from the base class's patchRedirect.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect74, false, 21022, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Without floor info there is no item list, so nothing is requested.
        if (getItems() == null)
            return;
        PintuanParams params = (PintuanParams) presenter.getParams();
        request = new FloorDataRequest(context);
        // Unlike the detail and footer loaders, this one passes requestKey through setIsreco
        // rather than assigning a requestKey field.
        request.setIsreco(requestKey);
        request.setShowLoading(false);
        request.setPids(params.getPids());
        request.setFloorId(getItems().get(position).getFloorId());
        request.setFloorType(getItems().get(position).getFloorType());
        request.setRequestTag(ItemRequestPresenter.class.getName());
        // The request is kept in a field because ItemRequestCallback reads its response and
        // floorData from the owner.
        request.asyncJsonRequest(new ItemRequestCallback(this, position));
    }
}
