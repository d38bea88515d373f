/*
 * Reply handler for the cancel-order request: it keeps the order number and posts
 * CancelOrderResultRunnable to the activity's handler, which reads both the result and orderNo
 * through this object.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderCallback  implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderActivity activity;
    final String orderNo;

    CancelOrderCallback(CancelOrderActivity paramCancelOrderActivity, String paramString) {
        this.activity = paramCancelOrderActivity;
        this.orderNo = paramString;
    }

    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3686, new Class[0], Void.TYPE).isSupported)
            return;
        // callBack reads nothing from the request; all response handling is left to the posted
        // runnable.
        this.activity.handler.post(new CancelOrderResultRunnable(this));
    }
}
