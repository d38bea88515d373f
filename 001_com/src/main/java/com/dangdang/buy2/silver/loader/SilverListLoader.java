/*
 * Loads a coupon-list floor. createView builds a FloorDetailRequest configured from the
 * CouponModel. After a passing response, handleResult redraws the floor at the model's position
 * when coupons came back, and removes the model from its context when the list is null or empty.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.CouponModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverListLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        CouponModel couponModel = (CouponModel) baseModel;
        if (PatchProxy.proxy(new Object[]{apiRequest, couponModel}, this, redirect, false, 20115, new Class[]{ApiRequest.class, CouponModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: one coupon is enough to keep and refresh the floor; zero coupons take the
        // removal branch.
        if (couponModel != null && couponModel.coupons != null && couponModel.coupons.size() > 0) {
            couponModel.getContext().refreshFloor(couponModel.position);
        } else {
            couponModel.getContext().removeFloor(couponModel);
        }
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        CouponModel couponModel = (CouponModel) baseModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, couponModel}, this, redirect, false, 20114, new Class[]{Context.class, CouponModel.class}, FloorDetailRequest.class);
        if (proxyResult.isSupported) {
            return (FloorDetailRequest) proxyResult.result;
        }
        // Configuration happens only through setFloorDetail; load in the base class disables the
        // loading indicator.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(context);
        floorDetailRequest.setFloorDetail(couponModel);
        return floorDetailRequest;
    }
}
