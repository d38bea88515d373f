/*
 * Signals the end of a request to the product list by sending the empty message 101 to its
 * handler; the handler's switch on that code decides what happens next.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductList101Callback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityBaseProductList list;

    BaseProductList101Callback(ActivityBaseProductList list) {
        this.list = list;
    }

    @Override
    public final void callBack() {
        // When a hot patch reports it has run the method, no message is sent.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.list.handler.sendEmptyMessage(101);
    }
}
