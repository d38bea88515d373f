/*
 * Writes a SeckillBindView countdown into three text views. Each tick formats hours, minutes and
 * seconds as two digits. The finish callback shows 00 in all three and cancels the owner's timer.
 */
package com.dangdang.buy2.index.bindview;

import android.widget.TextView;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountDownTickListener implements DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Owner instance, used for twoDigits and to reach its current countDownTimer field.
     */
    final SeckillBindView seckillBindView;
    final TextView hourView;
    final TextView minuteView;
    final TextView secondView;

    CountDownTickListener(SeckillBindView seckillBindView, TextView textView, TextView minuteView, TextView secondView) {
        this.seckillBindView = seckillBindView;
        this.hourView = textView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    @Override // com.dangdang.utils.DayHourCountDownTimer.CountdownListener
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.proxy(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, quickRedirect, false, 16060, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // twoDigits pads values below 10 with a leading zero: 7 becomes 07, while 42 stays 42.
        this.hourView.setText(this.seckillBindView.twoDigits(hours));
        this.minuteView.setText(this.seckillBindView.twoDigits(minutes));
        this.secondView.setText(this.seckillBindView.twoDigits(seconds));
    }

    @Override // com.dangdang.utils.DayHourCountDownTimer.CountdownListener
    public final void onCountdownFinished() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.hourView.setText("00");
        this.minuteView.setText("00");
        this.secondView.setText("00");
        // Reads the owner's current timer field, which SeckillBindView.bind replaces and recycle
        // sets to null, so it is checked for null first.
        if (this.seckillBindView.countDownTimer != null) {
            this.seckillBindView.countDownTimer.cancel();
        }
    }
}
