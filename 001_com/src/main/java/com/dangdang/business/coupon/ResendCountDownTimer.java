/*
 * Counts down for the SMS resend view: each tick shows the whole seconds left, and at the end the
 * view is enabled again with a resend label.
 */
package com.dangdang.business.coupon;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResendCountDownTimer extends CountDownTimer {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;
    final TextView resendView;

    ResendCountDownTimer(CouponDialog owner, TextView resendView) {
        // Runs 120000 ms in total and ticks every 1000 ms.
        super(120000L, 1000L);
        this.owner = owner;
        this.resendView = resendView;
    }

    @Override
    public void onTick(long l) {
        if (PatchProxy.proxy(new Object[]{l}, this, patchRedirect, false, 1255, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Remaining milliseconds are floored to whole seconds, so 119400 shows as "119s".
        resendView.setText((l / 1000) + "s");
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resendView.setEnabled(true);
        resendView.setText("重新获取");
    }
}
