/*
 * Reports the result of an add-to-cart request started by AddToCartClickListener. If the response
 * checks out and carries error code zero, it logs an event tagged with the article and product ids
 * and shows a success toast; otherwise it shows the server's error message.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirectProxy;

    final AddToCartClickListener clickListener;

    final AddCartRequest request;

    AddToCartCallback(AddToCartClickListener clickListener, AddCartRequest request) {
        this.clickListener = clickListener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // If a patch registered on redirectProxy handles this call, the default behaviour below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, redirectProxy, false, 28371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both checks must pass; a parsed response with a non-zero error code falls through to the
        // error toast.
        if (request.checkResponse() && request.getErrorCode() == 0) {
            DebugLog.logEventDetailed(clickListener.holder.context, 2119, 4031, "", "", 0, "articleId=" + clickListener.holder.recommendId + "#productId=" + clickListener.product.getProductId());
            ToastManager.getInstance(clickListener.holder.context).showText("商品已成功加入到购物车");
            return;
        }
        ToastManager.getInstance(clickListener.holder.context).showText(request.getErrorMsg());
    }
}
