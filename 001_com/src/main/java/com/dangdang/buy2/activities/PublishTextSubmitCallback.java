/*
 * Callback for a topic publish request. When the request completes, it posts a
 * PublishTextResultRunnable to the activity's handler, so the result handling runs on that
 * handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicPublishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishTextSubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishTextActivity activity;
    /**
     * Despite its name, this is the request itself; the runnable reads its check result and its
     * error message.
     */
    final TopicPublishRequest response;

    PublishTextSubmitCallback(PublishTextActivity activity, TopicPublishRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4954, new Class[0], Void.TYPE).isSupported) {
            this.activity.handler.post(new PublishTextResultRunnable(this));
        }
    }
}
