/*
 * Loads a task-list floor. createView builds a FloorDetailRequest configured from the
 * SilverTaskListModel. After a passing response, a model with no tasks is removed from its
 * context. A model with tasks does not get an in-place refresh; its floor is replaced in the
 * context by the task list.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class SilverCategoryLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        SilverTaskListModel silverTaskListModel = (SilverTaskListModel) baseModel;
        if (PatchProxy.proxy(new Object[]{apiRequest, silverTaskListModel}, this, redirect, false, 20127, new Class[]{ApiRequest.class, SilverTaskListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: getTasks() returning null or an empty list both lead to removal, while a list
        // of five tasks is passed to replaceFloor.
        if (silverTaskListModel == null || silverTaskListModel.getTasks() == null || silverTaskListModel.getTasks().size() == 0) {
            silverTaskListModel.getContext().removeFloor(silverTaskListModel);
        } else {
            // The raw List cast drops the element type so the task list can be handed to
            // replaceFloor.
            silverTaskListModel.getContext().replaceFloor(silverTaskListModel, (List) silverTaskListModel.getTasks());
        }
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        SilverTaskListModel silverTaskListModel = (SilverTaskListModel) baseModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, silverTaskListModel}, this, redirect, false, 20126, new Class[]{Context.class, SilverTaskListModel.class}, FloorDetailRequest.class);
        if (proxyResult.isSupported) {
            return (FloorDetailRequest) proxyResult.result;
        }
        // The request is configured only through setFloorDetail; load in the base class turns off
        // its loading indicator.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(context);
        floorDetailRequest.setFloorDetail(silverTaskListModel);
        return floorDetailRequest;
    }
}
