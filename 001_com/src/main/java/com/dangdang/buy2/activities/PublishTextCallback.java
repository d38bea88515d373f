/*
 * Completion callback for a PublishTextRequest made by PublishTextActivity. It does no UI work
 * itself. Instead it posts a PublishResultRunnable to the activity's handler, and that runnable
 * reads this callback's activity and response fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PublishTextRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishTextCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishTextActivity activity;
    final PublishTextRequest response;

    PublishTextCallback(PublishTextActivity activity, PublishTextRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6108, new Class[0], Void.TYPE).isSupported) {
            // Posting moves the result handling onto the thread of the activity's handler.
            this.activity.handler.post(new PublishResultRunnable(this));
        }
    }
}
