/*
 * Runs on the owner's handler and either starts a fresh countdown timer in the shared
 * plus.scroller field or hides the countdown text when there is nothing to count.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.CountdownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CountdownCallback callback;

    CountdownRunnable(CountdownCallback countdownCallback) {
        this.callback = countdownCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25352, new Class[0], Void.TYPE).isSupported) {
            if (this.callback.seconds > 0) {
                // The run time in milliseconds is seconds times 1000 minus the time offset times
                // 1000. For example, 120 seconds with an offset of 5 gives 115000 ms.
                long j = (this.callback.seconds * 1000L) - (StringUtils.getTimeOffset(this.callback.plus.context) * 1000L);
                // Any earlier timer is released before it is replaced, so only one timer drives
                // the shared field and its TextView.
                if (this.callback.plus.scroller != null) {
                    this.callback.plus.scroller.release();
                    this.callback.plus.scroller = null;
                }
                this.callback.plus.scroller = new CountdownTimer(j, this.callback.plus.context);
                this.callback.plus.scroller.setTextView(this.callback.countdownView);
                this.callback.plus.scroller.start();
                return;
            }
            // With zero or negative seconds no timer is created and the text is removed from the
            // layout.
            this.callback.countdownView.setVisibility(View.GONE);
        }
    }
}
