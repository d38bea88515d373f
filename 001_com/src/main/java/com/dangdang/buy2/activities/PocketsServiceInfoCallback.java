/*
 * Completion callback for the pocket-info request of PocketsServiceActivity. It posts a
 * PocketsServiceInfoRunnable to the activity's handler, which later reads the request's result, so
 * checking and display happen on the handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PocketsServiceActivity activity;

    PocketsServiceInfoCallback(final PocketsServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4802, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        activity.handler.post(new PocketsServiceInfoRunnable(this));
    }
}
