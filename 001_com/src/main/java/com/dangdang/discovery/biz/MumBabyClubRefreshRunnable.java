/*
 * Runs on the activity's handler after the baby club request completes and decides between showing
 * the data and showing the loading view.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubRefreshRunnable implements Runnable
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubRefreshCallback outer;

    MumBabyClubRefreshRunnable(MumBabyClubRefreshCallback outer)
    {
        this.outer = outer;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30154, new Class[0], Void.TYPE).isSupported)
            return;
        // Success is forwarded as handler message 102; a missing request or a failed check makes
        // the loading view visible, 0 being View.VISIBLE.
        if (this.outer.activity.babyClubRequest != null && this.outer.activity.babyClubRequest.checkResponseAndShowMsg(this.outer.activity))
            this.outer.activity.uiHandler.sendEmptyMessage(102);
        else
            this.outer.activity.loadingView.setVisibility(0);
    }
}
