/*
 * Request callback that hands a loaded customer-service order response to the UI thread by posting
 * an OrderListUpdateRunnable, which reads this object's activity and response fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CustomerServiceOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceSelectActivity activity;

    final CustomerServiceOrderRequest response;

    OrderDataCallback(CustomerServiceSelectActivity mainActivity, CustomerServiceOrderRequest response)
    {
        this.activity = mainActivity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4138, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The runnable changes the adapter and footer views, which must be touched on the UI
        // thread, so it is posted through runOnUiThread.
        activity.runOnUiThread(new OrderListUpdateRunnable(this));
    }
}
