/*
 * Reports the result of the add-to-cart request that ArticleClickHandler sends for click tag 8. It
 * uses the handler's context for its toasts and for its route.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The handler that sent the request. Every toast and route in callBack goes through its
     * context.
     */
    final ArticleClickHandler host;
    final AddCartRequest request;
    final int retryMode;

    AddToCartCallback(ArticleClickHandler host, AddCartRequest request) {
        this.host = host;
        this.request = request;
        retryMode = 0;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, the whole body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Success needs both a response that passes checkResponse and error code 0. Success shows
        // a fixed toast; any other outcome takes the else branch.
        boolean prodSizeValid = request.checkResponse() && request.getErrorCode() == 0;
        if (prodSizeValid) {
            ToastManager.getInstance(host.context).showText("商品已成功加入到购物车");
        } else {
            boolean needRetry = request.prodCheckCount != host.productCount() && retryMode == 1;
            if (needRetry) {
                UrlDispatcher.getInstance().route(host.context, "cart://").start();
            } else {
                // Shows the server's own message for the failure. The message comes from the
                // request, not from this class.
                ToastManager.getInstance(host.context).showText(request.getErrorMsg());
            }
        }
    }
}
