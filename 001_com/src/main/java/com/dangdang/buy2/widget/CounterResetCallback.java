/*
 * Drives a six-digit hour, minute and second countdown display from CountdownTimer callbacks. Each
 * tick writes hours, minutes and seconds into tens and ones text views owned by runnable.host, and
 * finishing sets every digit view to "0". All views are reached through the
 * NineImageCountdownRunnable given at construction, so its host's six text views must be non-null
 * before the first callback.
 */
package com.dangdang.buy2.widget;

import com.dangdang.utils.CountdownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CounterResetCallback
        implements CountdownTimer.Listener {

    public static ChangeQuickRedirect patchRedirect;
    final NineImageCountdownRunnable runnable;


    CounterResetCallback(NineImageCountdownRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onTimeUpdated(long days, long hours, long minutes, long seconds) {
        // If a Robust patch installed in patchRedirect supports this method, the patch runs
        // instead and the body below is skipped.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { new Long(days), new Long(hours), new Long(minutes), new Long(seconds) }, this, patchRedirect, false, 21432, new Class[] { Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE }, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }

        // The days value is not displayed; each of the other three values goes to its tens/ones
        // pair through setCountdownText.
        IndexViewMainFivePlus.setCountdownText(runnable.host.owner, runnable.host.hourTensText, runnable.host.hourOnesText, hours);
        IndexViewMainFivePlus.setCountdownText(runnable.host.owner, runnable.host.minuteTensText, runnable.host.minuteOnesText, minutes);
        IndexViewMainFivePlus.setCountdownText(runnable.host.owner, runnable.host.secondTensText, runnable.host.secondOnesText, seconds);
    }

    @Override
    public final void onFinished() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21433, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            return;
        }
        runnable.host.hourTensText.setText("0");
        runnable.host.minuteTensText.setText("0");
        runnable.host.secondTensText.setText("0");
        runnable.host.hourOnesText.setText("0");
        runnable.host.minuteOnesText.setText("0");
        runnable.host.secondOnesText.setText("0");
    }
}
