/*
 * Runs one tick of the welcome-screen countdown. It decrements the activity's counter and shows it
 * with a leading zero, then either closes the welcome screen at zero or reposts itself one second
 * later on handler3.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    CountdownRunnable(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30207, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        activity.initialCount--;
        // For example, a count of 3 after the decrement is shown as "03".
        activity.timeText.setText((new StringBuilder()).append("0").append(String.valueOf(activity.initialCount)).toString());
        if (activity.initialCount <= 0)
        {
            activity.closeWelcome();
            return;
        }
        // Rescheduling stops if handler3 is null.
        if (activity.handler3 != null)
            activity.handler3.postDelayed(this, 1000L);
    }
}
