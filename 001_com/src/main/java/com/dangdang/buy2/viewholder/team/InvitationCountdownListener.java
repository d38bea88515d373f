/*
 * Receives DayHourCountDownTimer callbacks for a GroupInvitationHolder and writes the remaining
 * time into that holder's closeTimeView. It reads the holder's countdownPrefix, countDownTimer and
 * toTwoDigits directly. Each tick replaces the text; when the timer finishes, the text is set to
 * the prefix followed by zeros and the holder's timer is cancelled.
 */
package com.dangdang.buy2.viewholder.team;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 计时器
 */
public final class InvitationCountdownListener implements DayHourCountDownTimer.CountdownListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose views and timer this listener updates, fixed at construction.
     */
    final GroupInvitationHolder countdown;

    InvitationCountdownListener(GroupInvitationHolder groupInvitationHolder) {
        this.countdown = groupInvitationHolder;
    }

    @Override // com.dangdang.utils.DayHourCountDownTimer.CountdownListener
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.proxy(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, 24453, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the last three values are shown, each padded by toTwoDigits and joined with
        // colons after the holder's prefix.
        this.countdown.closeTimeView.setText(this.countdown.countdownPrefix + GroupInvitationHolder.toTwoDigits(this.countdown, hours) + ":" + GroupInvitationHolder.toTwoDigits(this.countdown, minutes) + ":" + GroupInvitationHolder.toTwoDigits(this.countdown, seconds));
    }

    @Override // com.dangdang.utils.DayHourCountDownTimer.CountdownListener
    public final void onCountdownFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.countdown.closeTimeView.setText(this.countdown.countdownPrefix + "00:00:00");
        // The null check covers a holder whose timer field has not been set.
        if (this.countdown.countDownTimer != null) {
            this.countdown.countDownTimer.cancel();
        }
    }
}
