/*
 * Writes countdown ticks from DayHourCountDownTimer into three text views as two-digit hour,
 * minute and second fields. On finish it zeroes the fields and cancels the owning
 * SecondBuyBinder's timer.
 */
package com.dangdang.buy2.index.bindview;

import android.widget.TextView;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTextListener implements DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondBuyBinder owner;
    final TextView hourView;
    final TextView minuteView;
    final TextView secondView;

    /**
     * The second constructor argument is stored as hourView.
     */
    CountdownTextListener(SecondBuyBinder owner, TextView textView, TextView minuteView, TextView secondView) {
        this.owner = owner;
        this.hourView = textView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    /**
     * The days value is not written to any view; only hours, minutes and seconds are shown.
     */
    @Override
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.proxy(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, 16256, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each value is formatted by the owning binder's formatTwoDigits.
        this.hourView.setText(this.owner.formatTwoDigits(hours));
        this.minuteView.setText(this.owner.formatTwoDigits(minutes));
        this.secondView.setText(this.owner.formatTwoDigits(seconds));
    }

    @Override
    public final void onCountdownFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On finish the fields are set to "00" directly rather than through formatTwoDigits. The
        // timer is cancelled only if the owner still holds one, because countDownTimer may be
        // null.
        this.hourView.setText("00");
        this.minuteView.setText("00");
        this.secondView.setText("00");
        if (this.owner.countDownTimer != null) {
            this.owner.countDownTimer.cancel();
        }
    }
}
