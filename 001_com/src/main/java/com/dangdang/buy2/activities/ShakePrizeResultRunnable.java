/*
 * Shows the outcome of the coupon request on the prize screen. It reads the response and the
 * screen through its ShakePrizeCallback.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShakePrizeResultRunnable implements Runnable {
    ShakePrizeResultRunnable(ShakePrizeCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3187, new Class[0], Void.TYPE).isSupported)
            return;
        // Only error code 0 counts as success. In that case the message is shown as a success, and
        // message 3 is sent to the prize's handler 100 ms later. Any other code shows the error
        // message as a failure and sends nothing.
        if (this.parent.response.getErrorCode() == 0) {
            ActivitySharkItOff.showResultMessage(this.parent.prize, this.parent.response.getErrorMsg(), true);
            this.parent.prize.handler.sendEmptyMessageDelayed(3, 100L);
        } else {
            ActivitySharkItOff.showResultMessage(this.parent.prize, this.parent.response.getErrorMsg(), false);
        }

    }

    final ShakePrizeCallback parent;
    public static ChangeQuickRedirect patchRedirect;
}
