/*
 * When an ApiRequest2 completes, signals the product list's handler with message 103 instead of
 * touching views from the callback. The handler's case for 103 decides what the refresh does.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类说明：商品列表刷新事件
 */

public final class ProductListRefreshCallback implements ApiRequest2.RequestCallback {
    /**
     * Hotfix标记
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 宿主Activity
     */
    final ActivityBaseProductList productList;

    ProductListRefreshCallback(ActivityBaseProductList productList) {
        this.productList = productList;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3000, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // sendEmptyMessage carries no payload, so the code 103 is all the handler receives from
        // this callback.
        productList.handler.sendEmptyMessage(103);
    }
}
