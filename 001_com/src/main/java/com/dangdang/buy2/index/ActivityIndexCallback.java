/*
 * Bridges a TaskCallback refresh request back to the owning ActivityIndex, so that a refresh asked
 * for through the task layer reloads that activity's data.
 */
package com.dangdang.buy2.index;

import com.dangdang.utils.task.TaskCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Action callback that calls activity.retryLoad. When a hot patch replaces onRefreshRequested, the retry is
 * skipped.
 */
public final class ActivityIndexCallback
    implements TaskCallback
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that receives the retry. It is set once at construction and kept by this final
     * field for as long as the callback exists.
     */
    final ActivityIndex activity;

    ActivityIndexCallback(ActivityIndex activityindex)
    {
        activity = activityindex;
    }

    @Override
    public final void onRefreshRequested()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13110, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            activity.retryLoad();
            return;
        }
    }
}
