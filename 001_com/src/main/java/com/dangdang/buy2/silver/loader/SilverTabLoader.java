/*
 * Loads a product floor backed by ProductListModel2. createView builds a FloorDetailRequest
 * configured from the model. After a passing response, handleResult redraws the floor at the
 * model's position when it holds products, and removes the model from its context when the list is
 * null or empty.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.ProductListModel2;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverTabLoader extends BaseSilverLoader {
    public static ChangeQuickRedirect redirect;

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final void handleResult(ApiRequest apiRequest, BaseModel baseModel) {
        ProductListModel2 productListModel2 = (ProductListModel2) baseModel;
        if (PatchProxy.proxy(new Object[]{apiRequest, productListModel2}, this, redirect, false, 20123, new Class[]{ApiRequest.class, ProductListModel2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a single product keeps the floor and refreshes it at
        // productListModel2.position. Zero products or a null list send it to removal.
        if (productListModel2 != null && productListModel2.products != null && productListModel2.products.size() > 0) {
            productListModel2.getContext().refreshFloor(productListModel2.position);
        } else {
            productListModel2.getContext().removeFloor(productListModel2);
        }
    }

    @Override // com.dangdang.buy2.silver.loader.BaseSilverLoader
    final ApiRequest createView(Context context, BaseModel baseModel) {
        ProductListModel2 productListModel2 = (ProductListModel2) baseModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, productListModel2}, this, redirect, false, 20122, new Class[]{Context.class, ProductListModel2.class}, FloorDetailRequest.class);
        if (proxyResult.isSupported) {
            return (FloorDetailRequest) proxyResult.result;
        }
        // The request is configured only through setFloorDetail; load in the base class disables
        // the loading indicator before the async send.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(context);
        floorDetailRequest.setFloorDetail(productListModel2);
        return floorDetailRequest;
    }
}
