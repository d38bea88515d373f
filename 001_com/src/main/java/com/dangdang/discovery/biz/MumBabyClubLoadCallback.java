/*
 * Receives completion of the category request and moves the handling onto the activity's handler,
 * where MumBabyClubLoadRunnable checks the response and shows the result or an error.
 */
package com.dangdang.discovery.biz;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubLoadCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;

    MumBabyClubLoadCallback(MumBabyClubActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30155, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        else
        {
            // With no handler, the completion is dropped and nothing is shown.
            if (this.activity.uiHandler != null)
                this.activity.uiHandler.post(new MumBabyClubLoadRunnable(this));
            return;
        }
    }
}
