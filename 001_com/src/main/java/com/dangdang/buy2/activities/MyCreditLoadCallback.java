/*
 * Handles completion of the credit info request. It posts MyCreditUpdateRunnable to the activity's
 * handler, so the result is applied on that handler's thread and not inside the callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCreditLoadCallback
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

    MyCreditLoadCallback(MyCreditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The runnable reaches the activity and its creditRequest through this callback's activity
        // field.
        this.activity.handler.post(new MyCreditUpdateRunnable(this));
    }
}
