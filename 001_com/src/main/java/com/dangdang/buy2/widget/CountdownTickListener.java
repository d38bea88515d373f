/*
 * Receives ticks from the timer started by CountdownStartTask. Each tick writes hours, minutes and
 * seconds as digit pairs into the six TextViews of that task's callback. When the timer finishes,
 * all six are set to "0".
 */
package com.dangdang.buy2.widget;

import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTickListener implements DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect patchRedirect;
    final CountdownStartTask starter;

    CountdownTickListener(CountdownStartTask runRef) {
        this.starter = runRef;
    }

    @Override
    public final void onCountdownTick(long days, long hours, long minutes, long seconds) {
        // When a redirect handles the tick, it returns before any view is touched.
        if (PatchProxy.proxy(new Object[]{days, hours, minutes, seconds}, this, patchRedirect, false, 25383, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each value is split across its tens and ones view by the parent's static helper. The
        // days argument is not written to any view.
        IndexViewMainFivePlus.setTwoDigitText(starter.callback.parent, starter.callback.hourTensView, starter.callback.hourOnesView, hours);
        IndexViewMainFivePlus.setTwoDigitText(starter.callback.parent, starter.callback.minuteTensView, starter.callback.minuteOnesView, minutes);
        IndexViewMainFivePlus.setTwoDigitText(starter.callback.parent, starter.callback.secondTensView, starter.callback.secondOnesView, seconds);
    }

    @Override
    public final void onCountdownFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25384, new Class[0], Void.TYPE).isSupported) {
            // Each digit view is set to "0" directly, so the display reads zero whatever the last
            // tick wrote.
            starter.callback.hourTensView.setText("0");
            starter.callback.minuteTensView.setText("0");
            starter.callback.secondTensView.setText("0");
            starter.callback.hourOnesView.setText("0");
            starter.callback.minuteOnesView.setText("0");
            starter.callback.secondOnesView.setText("0");
        }
    }
}
