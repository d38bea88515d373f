/*
 * Loads a product-grid floor. createView builds a FloorDetailRequest configured from the
 * ProductListModel. After a passing response, handleResult redraws the floor at the model's stored
 * position when it holds products, and otherwise removes the model from its context.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.ProductListModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverGridLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        ProductListModel productListModel = (ProductListModel) baseModel;
        if (PatchProxy.proxy(new Object[]{apiRequest, productListModel}, this, redirect, false, 20121, new Class[]{ApiRequest.class, ProductListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: two products refresh the floor at productListModel.position. A null list or
        // size 0 falls to removal; the != 0 test works the same as > 0 for a list size.
        if (productListModel != null && productListModel.products != null && productListModel.products.size() != 0) {
            productListModel.getContext().refreshFloor(productListModel.position);
        } else {
            productListModel.getContext().removeFloor(productListModel);
        }
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        ProductListModel productListModel = (ProductListModel) baseModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, productListModel}, this, redirect, false, 20120, new Class[]{Context.class, ProductListModel.class}, FloorDetailRequest.class);
        if (proxyResult.isSupported) {
            return (FloorDetailRequest) proxyResult.result;
        }
        // The request is configured only through setFloorDetail; load in the base class turns off
        // its loading indicator before sending.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(context);
        floorDetailRequest.setFloorDetail(productListModel);
        return floorDetailRequest;
    }
}
