/*
 * Main-thread half of the timeout. If a view is attached and couponExpired is false, it moves the
 * view to step 1. In every case it then cancels and clears the presenter's countdown timer. It
 * reaches the presenter through the TimeoutTask that posted it.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeoutRunnable
    implements Runnable
{

    TimeoutRunnable(TimeoutTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8687, new Class[0], Void.TYPE).isSupported)
            return;
        // When the coupon-expired flag is set, the step change is skipped but the timer is still
        // cleared below.
        if(task.presenter.view != null && !task.presenter.couponExpired)
        {
            task.presenter.view.showStep(1);
            DebugLog.debug("\u8D85\u65F6\u5173\u95ED\u9875\u9762");
        }
        // CouponPopupCallback uses the same null check and clearing, so whichever of the two runs
        // later finds the field null and skips the cancel.
        if(task.presenter.countDownTimer != null)
        {
            task.presenter.countDownTimer.cancel();
            task.presenter.countDownTimer = null;
        }
    }

    final TimeoutTask task;
    public static ChangeQuickRedirect changeQuickRedirect;
}
