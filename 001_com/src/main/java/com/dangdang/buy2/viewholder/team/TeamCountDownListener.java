/*
 * Drives the countdown text of a TeamInvitationViewHolder: each tick writes the holder's prefix
 * plus hh:mm:ss into its closeTime view, and on finish it shows 00:00:00 and cancels the holder's
 * timer.
 */
package com.dangdang.buy2.viewholder.team;

import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TeamCountDownListener implements CountdownHelper.TickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TeamInvitationViewHolder host;

    TeamCountDownListener(TeamInvitationViewHolder teamInvitationViewHolder) {
        this.host = teamInvitationViewHolder;
    }

    @Override
    public void onTimeUpdated(long remainingMillis, long hours, long minutes, long seconds) {
        // If a Robust patch handles this method, the patched code runs instead and the body is
        // skipped, as with the other PatchProxy checks below.
        if (PatchProxy.proxy(new Object[]{new Long(remainingMillis), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, 20562, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, 1 h 5 min 9 s gives 距结束仅剩 01:05:09.
        host.closeTime.setText(host.countdownPrefix + host.formatTimeUnit(hours) + ":" + host.formatTimeUnit(minutes) + ":" + host.formatTimeUnit(seconds));
    }

    @Override
    public void onFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        host.closeTime.setText(host.countdownPrefix + "00:00:00");
        // countDown can be null once recycle has cleared it.
        if (host.countDown != null) {
            host.countDown.cancel();
        }
    }
}
