/*
 * Callback for the order-to-cart request. It lets the request check its response and show any
 * message, then opens a fixed tab from the pay center context, which it reaches through the parent
 * click listener.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.core.controller.RouteLogger;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OrderToCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final PayRequestClickListener parent;
    final OrderToCartRequest request;

    PayRequestCallback(PayRequestClickListener parent, OrderToCartRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab below opens whatever this check finds, since its result is not read.
        this.request.checkResponseAndShowMsg();
        RouteLogger.openTab(this.parent.activity.context, 3);
    }
}
