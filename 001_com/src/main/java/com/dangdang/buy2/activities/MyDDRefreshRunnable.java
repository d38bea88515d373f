/*
 * Calls MyDDActivity's static showGoldBellGuide for the activity given at construction.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyDDRefreshRunnable
        implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final MyDDActivity activity;

    MyDDRefreshRunnable(MyDDActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // When a patch handles run, the guide is not shown.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MyDDActivity.showGoldBellGuide(this.activity);
    }
}
