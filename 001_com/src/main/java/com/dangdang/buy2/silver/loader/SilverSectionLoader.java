/*
 * Loads a sign-in floor. createView builds a FloorDetailRequest configured from the SignInModel.
 * After a passing response, handleResult redraws the floor at the model's stored position.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverSectionLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        SignInModel signInModel = (SignInModel) baseModel;
        if (PatchProxy.proxy(new Object[]{apiRequest, signInModel}, this, redirect, false, 20113, new Class[]{ApiRequest.class, SignInModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other floor loaders, there is no emptiness check. Every passing response
        // refreshes this floor, and this loader never removes it.
        signInModel.getContext().refreshFloor(signInModel.position);
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        SignInModel signInModel = (SignInModel) baseModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, signInModel}, this, redirect, false, 20112, new Class[]{Context.class, SignInModel.class}, FloorDetailRequest.class);
        if (proxyResult.isSupported) {
            return (FloorDetailRequest) proxyResult.result;
        }
        // The request is configured only through setFloorDetail; load in the base class turns off
        // the loading indicator.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(context);
        floorDetailRequest.setFloorDetail(signInModel);
        return floorDetailRequest;
    }
}
