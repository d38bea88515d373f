/*
 * Runs on the activity's handler after the category request completes and checks its response
 * through the outer callback's activity.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubLoadRunnable implements Runnable
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubLoadCallback outer;

    MumBabyClubLoadRunnable(MumBabyClubLoadCallback outer)
    {
        this.outer = outer;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30156, new Class[0], Void.TYPE).isSupported)
            return;
        // A valid response is passed on as handler message 100; a missing request or a failed
        // check shows the error tip with empty text instead.
        if (this.outer.activity.categoryRequest != null && this.outer.activity.categoryRequest.checkResponseAndShowMsg(this.outer.activity))
            this.outer.activity.uiHandler.sendEmptyMessage(100);
        else
            this.outer.activity.showErrorTip("");
    }
}
