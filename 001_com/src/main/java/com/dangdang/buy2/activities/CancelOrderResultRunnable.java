package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderResultRunnable  implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderCallback parent;

    CancelOrderResultRunnable(CancelOrderCallback paramCancelOrderCallback) {
        this.parent = paramCancelOrderCallback;
    }

    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3687, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.parent.activity.cancelRequest.checkResponse()) {
            // On success the stored result message becomes successMessage, and the request result
            // is kept on the activity.
            this.parent.activity.resultMessage = this.parent.activity.successMessage;
            this.parent.activity.cancelResult = this.parent.activity.cancelRequest.result;
            CancelOrderActivity.access$14800(this.parent.activity);
        } else {
            // Joins the error text and the status code: "failed" with code 5 gives "failed[5]".
            this.parent.activity.resultMessage = (this.parent.activity.cancelRequest.getErrorMsg() + "[" + this.parent.activity.cancelRequest.statusCode + "]");
            CancelOrderActivity.access$12200(this.parent.activity, this.parent.orderNo, this.parent.activity.orderInfo);
        }
    }
}
