/*
 * Loads floor data for one tab of the group detail page through FloorDataRequest, and routes the
 * reply to PintuanDetailCallback along with that tab's position.
 */
package com.dangdang.buy2.pintuan.task;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.request.FloorDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PintuanDetailTask extends PintuanBaseTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    FloorDataRequest request;

    @Override
    public final void selectTab(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17687, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns quietly while getItems yields null, so no request is sent before the floor list
        // exists.
        if (getItems() == null) {
            return;
        }
        GroupDetailContract.GroupDetailView groupView = (GroupDetailContract.GroupDetailView) presenter.getValue();

        request = new FloorDataRequest(context);
        request.setShowLoading(false);
        request.setPids(groupView.getGroupId());

        // position must be a valid index into the floor list, or get throws; each getItems call
        // re-reads the list from the presenter state.
        request.setFloorId(getItems().get(position).getFloorId());
        request.setFloorType(getItems().get(position).getFloorType());
        request.setRequestTag(PintuanDetailTask.class.getName());

        // A new request replaces the task's field on every call, and the callback later reads that
        // field.
        request.asyncJsonRequest(new PintuanDetailCallback(this, position));

    }
}
