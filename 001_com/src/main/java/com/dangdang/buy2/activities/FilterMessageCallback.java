/*
 * Request callback that posts message 100 to FilterActivity's handler, so the filter response is
 * processed by that handler rather than inside the callback.
 */
package com.dangdang.buy2.activities;

import android.os.Message;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterMessageCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterMessageCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // If a Robust patch redirect handles this call, nothing is posted.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // obtainMessage takes a Message from the shared pool and targets it at this handler; code
        // 100 selects the first-load case.
        Message message = this.activity.handler.obtainMessage(100);
        this.activity.handler.sendMessage(message);
    }
}
