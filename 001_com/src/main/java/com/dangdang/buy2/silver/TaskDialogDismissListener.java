/*
 * When the task dialog is dismissed, reloads the host's data and requests coupons from the
 * presenter, doing nothing if the presenter has no host.
 */
package com.dangdang.buy2.silver;

import com.dangdang.buy2.silver.fragment.SilverTaskDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskDialogDismissListener
    implements SilverTaskDialogFragment.DismissCallback
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;

    TaskDialogDismissListener( SilverPresenter silverpresenter )
    {
        owner = silverpresenter;
    }

    @Override
    public final void onDismissed()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19992, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Only a null host is checked here; isHostGone is not consulted.
        if (owner.host != null)
        {
            owner.host.refreshData();
            owner.requestCoupons();
        }
    }

}
