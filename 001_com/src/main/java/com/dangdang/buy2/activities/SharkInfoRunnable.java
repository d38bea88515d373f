/*
 * Applies the SharkInfoRequest result to ActivitySharkItOff and schedules the steps that follow.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkInfoRunnable implements Runnable {
    SharkInfoRunnable(SharkInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3215, new Class[0], Void.TYPE).isSupported)
            return;

        int errorCode = this.parent.response.getErrorCode();
        // The result is stored before the error code is checked, so sharkInfoData is overwritten
        // on failure as well.
        this.parent.sharkItOff.sharkInfoData = this.parent.response.getResult();
        // Success needs both a zero error code and a non-null result. Otherwise the error message
        // is shown as a failure.
        if (errorCode == 0 && this.parent.sharkItOff.sharkInfoData != null) {
            this.parent.sharkItOff.messageText.setText(this.parent.sharkItOff.sharkInfoData.message);
            ActivitySharkItOff.showSharkInfo(this.parent.sharkItOff);
        } else {
            ActivitySharkItOff.showResultMessage(this.parent.sharkItOff, this.parent.response.getErrorMsg(), false);
        }

        // Both outcomes queue the same follow-ups. Message 10, sent after 400 ms, vibrates for 200
        // ms; message 111, sent after 2.5 s, calls resetShakeState in SharkItOffHandler.
        if (this.parent.sharkItOff.handler != null) {
            this.parent.sharkItOff.handler.sendEmptyMessageDelayed(10, 400L);
            this.parent.sharkItOff.handler.sendEmptyMessageDelayed(111, 2500L);
        }

    }

    final SharkInfoCallback parent;
    public static ChangeQuickRedirect patchRedirect;
}
