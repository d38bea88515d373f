/*
 * Signals the end of an order page request by sending message 100 to the activity's handler, which
 * is the what value OrderListHandler2 acts on, instead of touching the list here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 加载订单 - callback  */
public final class CustomerServiceOrderLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceOrderSelectActivity activity;

    CustomerServiceOrderLoadCallback(CustomerServiceOrderSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty message carries no data; the handler reads the reply from the activity's
        // pageRequest.
        activity.handler.sendEmptyMessage(100);
    }
}
