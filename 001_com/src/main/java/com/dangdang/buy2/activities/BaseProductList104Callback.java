/*
 * Signals the end of a request to the product list by sending the empty message 104 to its
 * handler; the handler's switch on that code decides what happens next.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductList104Callback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityBaseProductList list;

    BaseProductList104Callback(ActivityBaseProductList list) {
        this.list = list;
    }

    @Override
    public final void callBack() {
        // When a hot patch reports it has run the method, no message is sent.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.list.handler.sendEmptyMessage(104);
    }
}
