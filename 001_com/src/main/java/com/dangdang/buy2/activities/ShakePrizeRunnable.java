/*
 * Runnable that reports the shake-prize response held by its ShakePrizeCallback. It shows the
 * server message as a success toast when the error code is 0 and as a failure toast otherwise.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShakePrizeRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ShakePrizeCallback owner;

    ShakePrizeRunnable(ShakePrizeCallback shakePrizeCallback) {
        this.owner = shakePrizeCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.owner.response.getErrorCode() == 0) {
            ActivitySharkItOff.showShakeToast(this.owner.prize, this.owner.response.getErrorMsg(), true);
            // Only success queues code 3, with a 100 ms delay, on the prize's handler, so the
            // toast appears before that message is handled.
            this.owner.prize.handler.sendEmptyMessageDelayed(3, 100);
            return;
        }
        ActivitySharkItOff.showShakeToast(this.owner.prize, this.owner.response.getErrorMsg(), false);
    }
}
