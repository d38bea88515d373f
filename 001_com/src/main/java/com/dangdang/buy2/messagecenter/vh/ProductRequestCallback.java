/*
 * Handles the response to the GoodsInfoClickRequest sent by MessageProductVH.loadProductDetail.
 * When the response check passes, it marks the message read and hides its unread dot. It then
 * routes to the product's jump URL whether or not the check passed, unless the screen is gone.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.app.Activity;

import com.dangdang.buy2.messagecenter.request.GoodsInfoClickRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductRequestCallback implements ApiRequest.RequestCallback2{
    public static ChangeQuickRedirect patchRedirect;
    final MessageProductVH productVH;
    final GoodsInfoClickRequest request;
    ProductRequestCallback(MessageProductVH messageProductVH, GoodsInfoClickRequest goodsInfoClickRequest) {
        productVH = messageProductVH;
        request = goodsInfoClickRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checked again because the activity can finish while the request is in flight, and
        // routing from a finishing activity is skipped.
        if (productVH.context == null || (productVH.context instanceof Activity && ((Activity) productVH.context).isFinishing()))
            return;

        if (request.checkResponse()) {
            // Clearing isNew on the item keeps the dot hidden when the row is bound again, not
            // only in the current view.
            productVH.productData.isNew = false;
            ViewUtils.hide(productVH.numView);
        }

        UrlDispatcher.getInstance().route(productVH.context,
                productVH.productData.jumpUrl).start();
    }
}
