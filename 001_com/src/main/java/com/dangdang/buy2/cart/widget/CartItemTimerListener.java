/*
 * Mirrors a running countdown into a cart item's timer display. Each tick writes hours, minutes
 * and seconds into that view's three text views, each formatted by CartItemTimerView.padTwoDigits,
 * and the finish callback stops the view's own countDownTimer. The listener keeps no state of its
 * own apart from the view reference.
 */
package com.dangdang.buy2.cart.widget;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 计时监听器
 */
public final class CartItemTimerListener implements DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect redirect;
    final CartItemTimerView timerView;

    CartItemTimerListener(CartItemTimerView cartItemTimerView) {
        this.timerView = cartItemTimerView;
    }

    @Override
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {

        // If the PatchProxy redirect reports this call as supported, the body is skipped; the
        // longs are boxed because the proxy takes an Object array.
        if (PatchProxy
                .proxy(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, redirect, false, 9205,
                        new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.timerView.hourView.setText(CartItemTimerView.padTwoDigits(this.timerView, hours));
        this.timerView.minuteView.setText(CartItemTimerView.padTwoDigits(this.timerView, minutes));
        this.timerView.secondView.setText(CartItemTimerView.padTwoDigits(this.timerView, seconds));
    }

    @Override
    public final void onCountdownFinished() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 9206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When no timer is set on the view, finishing does nothing.
        if (this.timerView.countDownTimer != null) {
            this.timerView.countDownTimer.cancel();
        }
    }
}
