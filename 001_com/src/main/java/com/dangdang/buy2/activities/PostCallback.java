/*
 * Receives the express submission result and hands the follow-up work to ConfirmRunnable on the
 * activity handler. ConfirmRunnable then reads refresh, response and activity from this object.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.ExpressSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final boolean refresh;
    final ExpressSubmitRequest response;
    final OrderDetailActivity activity;
    PostCallback(OrderDetailActivity activity, ExpressSubmitRequest response, boolean refresh) {
        this.activity = activity;
        this.response = response;
        this.refresh = refresh;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a handler the result is dropped, and no toast, refresh or navigation happens.
        if (this.activity.handler == null) {
            return;
        }
        this.activity.handler.post(new ConfirmRunnable(this));
    }
}
