/*
 * Reacts to a finished request by sending message 100 to the activity's handler, if the activity
 * has one.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandlerMessageCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    HandlerMessageCallback(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no handler, the reply is dropped and nothing reaches the activity.
        if (activity.handler == null) {
            return;
        }
        activity.handler.sendEmptyMessage(100);
    }
}
