/*
 * When the cancel-reason list request finishes, posts CancelOrderListRunnable to the activity's
 * handler, where the reply is read and the reason picker is shown or hidden.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderListCallback  implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderActivity activity;

    CancelOrderListCallback(CancelOrderActivity paramCancelOrderActivity) {
        this.activity = paramCancelOrderActivity;
    }

    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3688, new Class[0], Void.TYPE).isSupported)
            return;
        // The runnable keeps this callback and reaches the activity through its activity field.
        this.activity.handler.post(new CancelOrderListRunnable(this));
    }
}
