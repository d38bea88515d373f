/*
 * Shows a shake draw result on the activity's handler. Success sets the bottom text to the draw's
 * message and opens the prize dialog, and any other outcome toasts the server message as a
 * failure.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkRedeemRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final SharkRedeemCallback owner;

    SharkRedeemRunnable(SharkRedeemCallback sharkRedeemCallback) {
        this.owner = sharkRedeemCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int errorCode = this.owner.response.getErrorCode();
        // draw is overwritten with the response's draw before the check, so a failed response can
        // leave it null.
        this.owner.activity.draw = this.owner.response.getDraw();
        // Success needs error code 0 and a non-null draw, because the draw's message is read next.
        if (errorCode == 0 && this.owner.activity.draw != null) {
            this.owner.activity.bottomText.setText(this.owner.activity.draw.message);
            this.owner.activity.showPrizeDialog();
        } else {
            ActivitySharkItOff.showShakeToast(this.owner.activity, this.owner.response.getErrorMsg(), false);
        }
        // Message 10 after 400 ms and message 111 after 2500 ms are queued on both the success and
        // failure paths, provided the handler exists.
        if (this.owner.activity.handler != null) {
            this.owner.activity.handler.sendEmptyMessageDelayed(10, 400);
            this.owner.activity.handler.sendEmptyMessageDelayed(111, 2500);
        }
    }
}
