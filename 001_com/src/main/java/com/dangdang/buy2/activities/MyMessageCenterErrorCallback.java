/*
 * Handles completion of the customer service config request. It hands the check to
 * MyMessageCenterErrorToastRunnable on the UI thread, and that runnable shows a toast on failure.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GroupConfigRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyMessageCenterErrorCallback
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;
    final GroupConfigRequest request;

    MyMessageCenterErrorCallback(MyMessageCenterDetailActivity activity, GroupConfigRequest request)
    {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the toast is always shown from the UI thread.
        this.activity.runOnUiThread(new MyMessageCenterErrorToastRunnable(this));
    }
}
