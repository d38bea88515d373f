/*
 * Request callback for PocketsServiceActivity that posts a PocketsServiceListRunnable holding this
 * callback to the activity's handler. That runnable then reads the activity's unreadRequest on the
 * handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PocketsServiceActivity activity;

    PocketsServiceListCallback(final PocketsServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4804, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        activity.handler.post(new PocketsServiceListRunnable(this));
    }
}
