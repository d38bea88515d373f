/*
 * Request callback that, when called, posts a DelayedPostTask wrapping this callback to the
 * activity's delay handler, so the task runs on that handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedPostCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;

    /*package*/ DelayedPostCallback(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null handler nothing is posted and the callback ends quietly.
        if (activity.delayHandler != null) {
            activity.delayHandler.post(new DelayedPostTask(this));
        }
    }
    final NewProductListActivity activity;
}
