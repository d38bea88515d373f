/*
 * Completion callback for one paged order list request. It keeps the request object so the results
 * can be read later, and hands the list update to the UI thread through
 * CustomerServiceSelectUpdateTask.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.OrderListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectLoadCallback implements ApiRequest.RequestCallback2 {
    final CustomerServiceSelectActivity activity;

    /**
     * The same request that was sent; the update task reads its page count and order list once the
     * request has completed.
     */
    final OrderListRequest2 orderSource;

    CustomerServiceSelectLoadCallback(final CustomerServiceSelectActivity activity, OrderListRequest2 orderSource) {
        this.activity = activity;
        this.orderSource = orderSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // runOnUiThread runs the task at once if already on the UI thread and queues it otherwise,
        // so the adapter and footer view are only changed on that thread.
        this.activity.runOnUiThread(new CustomerServiceSelectUpdateTask(this));
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
