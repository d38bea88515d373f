/*
 * Drives the countdown shown on the collection page: each tick writes the hour, minute and second
 * values into their text views, and when the countdown ends the timer is cancelled and the
 * countdown layout is hidden.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：倒计时的刷新回调
 */
public final class CountdownFinishListener implements CountdownHelper.TickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    CountdownFinishListener(CollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * 描述：倒计时每次刷新的回调
     *
     * @param days
     *            days hour minute second 剩余时间
     */
    @Override
    public final void onTimeUpdated(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.proxy(new Object[] { new Long(days), new Long(hours), new Long(minutes), new Long(seconds) }, this, patchRedirect, false, 2709, new Class[] {long.class, long.class, long.class, long.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each value passes through CollectionActivity.access$16700 before display; the three
        // views are set in hour, minute, second order on every tick.
        activity.hourTv.setText(CollectionActivity.access$16700(activity, hours));
        activity.minuteTv.setText(CollectionActivity.access$16700(activity, minutes));
        activity.secondTv.setText(CollectionActivity.access$16700(activity, seconds));
    }

    /**
     * 描述：倒计时完成的回调
     */
    @Override
    public final void onFinished() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2710, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The null check covers a finish reported when no timer is stored on the activity; the
        // layout is hidden either way.
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
        }

        activity.countdownLayout.setVisibility(View.GONE);
    }
}
