/*
 * Runnable that restarts the section countdown for the item held by a SecondKillCountdownCallback.
 * It works out the remaining time against the server clock and stops any timer stored in the
 * parent's pendingTask. It then stores and starts a new DayHourCountDownTimer whose ticks go to a
 * CountdownTickListener.
 */
package com.dangdang.buy2.widget;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownStartTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillCountdownCallback callback;

    CountdownStartTask(SecondKillCountdownCallback callRef) {
        this.callback = callRef;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25382, new Class[0], Void.TYPE).isSupported) {
            // time left until the section date, in milliseconds
            long remainingMillis = Long.parseLong(this.callback.item.section_date) * 1000L - StringUtils.getServerTime(this.callback.parent.context) * 1000L;
            // The old timer is cancelled first so it stops writing to the shared digit views
            // before the field is replaced.
            if (this.callback.parent.pendingTask != null) {
                this.callback.parent.pendingTask.cancel();
                this.callback.parent.pendingTask = null;
            }

            this.callback.parent.pendingTask = new DayHourCountDownTimer(remainingMillis);
            this.callback.parent.pendingTask.setListener(new CountdownTickListener(this));
            this.callback.parent.pendingTask.start();
        }
    }
}
