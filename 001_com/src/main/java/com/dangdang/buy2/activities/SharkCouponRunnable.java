/*
 * Applies a coupon-binding result on the activity's handler. It dismisses the progress dialog on
 * every outcome, then toasts the server message as a success when the error code is 0 and as a
 * failure otherwise.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkCouponRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final SharkCouponCallback owner;

    SharkCouponRunnable(SharkCouponCallback sharkCouponCallback) {
        this.owner = sharkCouponCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error code is read once, before the dialog is dismissed, and that value decides the
        // branch.
        int errorCode = this.owner.response.getErrorCode();
        this.owner.activity.dismissProgressDialog();
        if (errorCode == 0) {
            ActivitySharkItOff.showShakeToast(this.owner.activity, this.owner.response.getErrorMsg(), true);
            // When the handler is null, the success toast still shows but code 3 is not sent, so
            // the screen stays open.
            if (this.owner.activity.handler != null) {
                this.owner.activity.handler.sendEmptyMessageDelayed(3, 100);
                return;
            }
            return;
        }
        ActivitySharkItOff.showShakeToast(this.owner.activity, this.owner.response.getErrorMsg(), false);
    }
}
