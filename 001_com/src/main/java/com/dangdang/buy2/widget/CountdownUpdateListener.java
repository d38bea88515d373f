/*
 * Countdown listener reached through a CountdownStartRunnable. Ticks fill the callback's hour,
 * minute and second digit views through IndexViewMainFivePlus.setTwoDigitText, and days is
 * ignored. On finish it first notifies the host's itemChangeListener, when one is set, and then
 * zeroes all six digit views. Unlike CountdownTickListener, it goes through callback.host and
 * signals that host when the countdown ends.
 */
package com.dangdang.buy2.widget;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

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
        // The host is passed to the helper along with each tens and ones view pair.
        IndexViewMainFivePlus.setTwoDigitText(owner.callback.host, owner.callback.hourTensView, owner.callback.hourOnesView, hours);
        IndexViewMainFivePlus.setTwoDigitText(owner.callback.host, owner.callback.minuteTensView, owner.callback.minuteOnesView, minutes);
        IndexViewMainFivePlus.setTwoDigitText(owner.callback.host, owner.callback.secondTensView, owner.callback.secondOnesView, seconds);
    }

    @Override
    public final void onCountdownFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25375, new Class[0], Void.TYPE).isSupported) {
            // The notification is skipped when no listener is registered, and it is sent before
            // the digits are reset.
            if (this.owner.callback.host.itemChangeListener != null) {
                this.owner.callback.host.itemChangeListener.onItemChanged(-109, "refrsh");
            }

            this.owner.callback.hourTensView.setText("0");
            this.owner.callback.minuteTensView.setText("0");
            this.owner.callback.secondTensView.setText("0");
            this.owner.callback.hourOnesView.setText("0");
            this.owner.callback.minuteOnesView.setText("0");
            this.owner.callback.secondOnesView.setText("0");
        }
    }
}
