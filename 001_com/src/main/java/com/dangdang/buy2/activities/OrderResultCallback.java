/*
 * Completion callback for the order list request. It posts an OrderResultUpdater to the activity's
 * handler, so the response is read and the list views change on the handler's thread rather than
 * on the thread that invoked callBack.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResultCallback implements ApiRequest.RequestCallback2 {

    final OrderResultActivity resultActivity;

    OrderResultCallback(OrderResultActivity activity) {
        super();
        this.resultActivity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4724, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resultActivity.handler.post(new OrderResultUpdater(this));
    }
}
