/*
 * Routes a retry from the club screen by type. 0 repeats the main request through retryRequest,
 * and any other value requests category data for the current tag again.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubRetryListener implements MumBabyClubActivity.MumBabyClubRetryCallback
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;

    MumBabyClubRetryListener(MumBabyClubActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRetryResult(int type)
    {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(type) }, this, changeRedirect, false, 30162, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
            return;
        if (type == 0)
            this.activity.retryRequest();
        else
            this.activity.requestCategoryData(this.activity.categoryTag);
    }
}
