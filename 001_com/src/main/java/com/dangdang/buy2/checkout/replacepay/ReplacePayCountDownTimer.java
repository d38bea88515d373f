/*
 * Counts down the remaining pay time for the pay-for-another screen, passing each remaining value
 * to the activity for display. When the time runs out, it asks the activity to reload the pay
 * details for its order id.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 代付倒计时
 */
public final class ReplacePayCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReplacePayActivity activity;

    ReplacePayCountDownTimer(ReplacePayActivity activity, long startRemaining) {
        // The duration is in milliseconds, and the second argument makes onTick fire about once
        // every 1000 ms.
        super(startRemaining, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // When a Robust patch is installed for this method, PatchProxy runs it and reports
        // isSupported, so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{Long.valueOf(millisUntilFinished)}, this, changeQuickRedirect, false, 8900, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.updateCountdown(millisUntilFinished);
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // orderId is read from the activity when the timer finishes, so whatever id the activity
        // holds at that moment is the one reloaded.
        activity.loadPayInfo(activity.orderId);
    }
}
