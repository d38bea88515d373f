/*
 * Receives ticks from the flash-sale CountdownHelper and writes hours, minutes and seconds into
 * the three TextViews captured at bind time. Each value is padded to two digits by the binder's
 * formatTwoDigits. When the countdown finishes, it writes zeros and cancels the binder's current
 * timer.
 */
package com.dangdang.buy2.index.block;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.utils.CountdownHelper;

public final class CountdownTickListener implements CountdownHelper.TickListener {

    /**
     * Patch hook read by PatchProxy.proxy in both callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final CountdownFloorBinder floor;
    final TextView hourView;
    final TextView minuteView;
    final TextView secondView;

    CountdownTickListener(CountdownFloorBinder floor, TextView hourView,TextView minuteView,TextView secondView) {
        this.floor = floor;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    @Override
    public void onTimeUpdated(long day, long hour, long minute, long second) {
        if (PatchProxy.proxy(new Object[] { day, hour, minute, second }, this,
                changeQuickRedirect, false, 13254, new Class[] { long.class, long.class,
                        long.class, long.class }, Void.TYPE).isSupported) {
            return;
        }
        // The day value is not written to any view; only hour, minute and second reach the
        // TextViews.
        hourView.setText(floor.formatTwoDigits(hour));
        minuteView.setText(floor.formatTwoDigits(minute));
        secondView.setText(floor.formatTwoDigits(second));
    }

    @Override
    public void onFinished() {
        // The body runs only when no patch handles onFinished; this inverted check takes the place
        // of the usual early return.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13255, new Class[0], Void.TYPE).isSupported) {
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
            // The timer is read from the binder at finish time and may already be null after
            // resetViews, which the check allows for.
            if(floor.countDownTimer != null){
                floor.countDownTimer.cancel();
            }
        }
    }
}
