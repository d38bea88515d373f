/*
 * Drives the countdown display on CollectionActivity from DayHourCountDownTimer. Each tick writes
 * hours, minutes and seconds through formatTwoDigits. When the countdown finishes, the timer is
 * cancelled, the countdown row is removed and the rules tip is shown in its place.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 倒计时监听.
 */
public final class CountdownListener implements DayHourCountDownTimer.CountdownListener {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;

CountdownListener(CollectionActivity activity) {
    this.activity = activity;
}
@Override
public final void onCountdownTick(long day, long hours, long minutes, long seconds) {
    if (PatchProxy.proxy(new Object[]{Long.valueOf(day), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, this, patchRedirect, false, 3837, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
        return;
    }
    activity.hourTv.setText(CollectionActivity.formatTwoDigits(activity, hours));
    activity.minuteTv.setText(CollectionActivity.formatTwoDigits(activity, minutes));
    activity.secondTv.setText(CollectionActivity.formatTwoDigits(activity, seconds));
}
@Override
public final void onCountdownFinished() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3838, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // countDownTimer may be null here, so it is checked before cancel is called.
    if (activity.countDownTimer != null) {
        activity.countDownTimer.cancel();
    }
    // GONE removes the countdown row from the layout instead of leaving a blank gap, and the rules
    // tip takes its place.
    activity.countdownLayout.setVisibility(View.GONE);
    activity.rulesTipView.setVisibility(View.VISIBLE);
}
}
