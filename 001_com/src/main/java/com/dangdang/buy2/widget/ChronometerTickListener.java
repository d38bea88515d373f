/*
 * Runs a countdown on each chronometer tick. While the clock's seconds are positive, it subtracts
 * one and redraws. Once they reach zero, it stops the chronometer, resets the seconds and redraws.
 */
package com.dangdang.buy2.widget;

import android.widget.Chronometer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public static ChangeQuickRedirect changeRedirect;
    final Anticlockwise clock;

    ChronometerTickListener(Anticlockwise anticlockwise) {
        clock = anticlockwise;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        if (PatchProxy.proxy(new Object[]{chronometer}, this, changeRedirect, false, 24483, new Class[]{Chronometer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Zero and negative counts both take this branch. Only exactly zero stops the chronometer,
        // but both reset the seconds and redraw.
        if (clock.elapsedSeconds <= 0L) {
            if (clock.elapsedSeconds == 0L) {
                clock.stop();
                if (clock.callback != null) {
                    Anticlockwise.Callback2 listener = clock.callback;
                }
            }
            Anticlockwise.resetElapsedSeconds(clock);
            Anticlockwise.showElapsedTime(clock);
            return;
        } else {
            // For example, 3 becomes 2 and is shown. The first tick that sees 0 is the one that
            // stops the chronometer.
            clock.elapsedSeconds = clock.elapsedSeconds - 1L;
            Anticlockwise.showElapsedTime(clock);
            return;
        }
    }
}
