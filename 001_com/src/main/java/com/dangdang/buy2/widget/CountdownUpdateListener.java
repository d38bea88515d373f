package com.dangdang.buy2.widget;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Countdown listener reached through CountdownStartRunnable's owner. Each tick writes hours,
 * minutes and seconds into paired tens and ones views.
 */
public final class CountdownUpdateListener implements DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect patchRedirect;
    final CountdownStartRunnable owner;

    CountdownUpdateListener(CountdownStartRunnable ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.proxy(new Object[]{days, hours, minutes, seconds}, this, patchRedirect, false, 25374, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // days is not shown; only hours, minutes and seconds reach the views.
        IndexViewMainFivePlus.access$12100(owner.owner.parent, owner.owner.hourTensView, owner.owner.hourOnesView, hours);
        IndexViewMainFivePlus.access$12100(owner.owner.parent, owner.owner.minuteTensView, owner.owner.minuteOnesView, minutes);
        IndexViewMainFivePlus.access$12100(owner.owner.parent, owner.owner.secondTensView, owner.owner.secondOnesView, seconds);
    }

    @Override
    public final void onCountdownFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25375, new Class[0], Void.TYPE).isSupported) {
            // On finish, the parent's listener, when set, gets event -109 first. Then all six
            // digit views are reset to "0" whether or not a listener exists.
            if (this.owner.owner.parent.listener != null) {
                this.owner.owner.parent.listener.onEvent(-109, "refrsh");
            }

            this.owner.owner.hourTensView.setText("0");
            this.owner.owner.minuteTensView.setText("0");
            this.owner.owner.secondTensView.setText("0");
            this.owner.owner.hourOnesView.setText("0");
            this.owner.owner.minuteOnesView.setText("0");
            this.owner.owner.secondOnesView.setText("0");
        }
    }
}
