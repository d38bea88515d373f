/*
 * Countdown listener that writes the remaining time into the result holder's closing-time text on
 * each tick, then shows zero and cancels the holder's countdown helper when the timer finishes.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团结果倒计时回调，刷新剩余时间文本
 */
public final class TeamCountdownCallback implements DayHourCountDownTimer.CountdownListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose closeTimeText and countDownHelper this callback updates.
     */
    final ResultTeamLayoutViewHolder holder;

    TeamCountdownCallback(ResultTeamLayoutViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.proxy(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, 20789, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The days argument is not used, so only hours, minutes and seconds appear; each unit goes
        // through formatTimeUnit on the holder.
        holder.closeTimeText.setText("距离结束还剩 " + ResultTeamLayoutViewHolder.formatTimeUnit(holder, hours) + ":" + ResultTeamLayoutViewHolder.formatTimeUnit(holder, minutes) + ":" + ResultTeamLayoutViewHolder.formatTimeUnit(holder, seconds));
    }

    @Override
    public final void onCountdownFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        holder.closeTimeText.setText("距离结束还剩 00:00:00");
        // The helper may be absent, so cancel is called only when one exists.
        if (holder.countDownHelper != null) {
            holder.countDownHelper.cancel();
        }
    }


}
