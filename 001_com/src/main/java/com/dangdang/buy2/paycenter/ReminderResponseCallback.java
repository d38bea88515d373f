/*
 * Completes the order-to-cart request: it lets the request check its response and show any
 * message, then opens tab 3 from the pay center's hostContext.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.core.controller.RouteLogger;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OrderToCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReminderResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ReminderRequestClickListener listener;
    final OrderToCartRequest request;

    ReminderResponseCallback(final ReminderRequestClickListener listener, final OrderToCartRequest request) {
        super();
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.request.checkResponseAndShowMsg();
        // The tab opens whatever checkResponseAndShowMsg found, since nothing here branches on the
        // response.
        RouteLogger.openTab(this.listener.activity.hostContext, 3);
    }
}
