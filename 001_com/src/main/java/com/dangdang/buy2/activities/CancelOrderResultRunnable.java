/*
 * Runs on the activity's handler once the cancel request returns. On success it sets serverMessage
 * to the default success message and calls submitCancel with an empty reason. On failure it builds
 * the message from the error and shows the result dialog with false.
 */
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
            this.parent.activity.serverMessage = this.parent.activity.defaultSuccessMessage;
            this.parent.activity.submitCancel(this.parent.orderNo, "", this.parent.activity.orderInfo);
        } else {
            // Example: error message "busy" with code 5 becomes "busy[5]".
            this.parent.activity.serverMessage = (this.parent.activity.cancelRequest.getErrorMsg() + "[" + this.parent.activity.cancelRequest.getErrorCode() + "]");
            this.parent.activity.showResultDialog(false, this.parent.orderNo, this.parent.activity.orderInfo);
        }
    }
}
