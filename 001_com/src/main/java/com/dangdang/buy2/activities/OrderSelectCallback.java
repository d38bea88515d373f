/*
 * Request callback for the order-selection screen that only posts empty message 100 to the
 * activity's handler. Response processing then happens in the handler's handleMessage instead of
 * in the callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderSelectCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceOrderSelectActivity activity;

    OrderSelectCallback(CustomerServiceOrderSelectActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.handler.sendEmptyMessage(100);
    }
}
