/*
 * Loads an activity floor. createView builds a FloorDetailRequest configured from the
 * ActivityModel. After a passing response, handleResult decides whether the floor stays: a model
 * with at least one activity is redrawn at its stored position, and an empty or missing list
 * removes it from the model's context.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.ActivityModel;
import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverBannerLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        ActivityModel activityModel = (ActivityModel) baseModel;
        // A supported redirect result ends the method before the model is checked.
        if (PatchProxy.proxy(new Object[]{apiRequest, activityModel}, this, redirect, false, 20117, new Class[]{ApiRequest.class, ActivityModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: three activities refresh the floor at activityModel.position; a null list or
        // zero activities take the removal branch.
        if (activityModel != null && activityModel.activities != null && activityModel.activities.size() > 0) {
            activityModel.getContext().refreshFloor(activityModel.position);
        } else {
            activityModel.getContext().removeFloor(activityModel);
        }
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        ActivityModel activityModel = (ActivityModel) baseModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, activityModel}, this, redirect, false, 20116, new Class[]{Context.class, ActivityModel.class}, FloorDetailRequest.class);
        if (proxyResult.isSupported) {
            return (FloorDetailRequest) proxyResult.result;
        }
        // The request is configured only through setFloorDetail here; the loading indicator is
        // turned off later by load in the base class.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(context);
        floorDetailRequest.setFloorDetail(activityModel);
        return floorDetailRequest;
    }
}
